/*
 * Binds a layout holding a PagerIndicator and a RecyclerView. The root-only constructor finds both
 * views by id instead of through mapBindings, clears the root tag and schedules a first rebind.
 * With no bound variables, a rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.elmerio.R;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.pagerIndicator.PagerIndicator;

public final class SliderIndicatorBinding extends SliderIndicatorBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363254, 1);
        sparseIntArray.put(R.id.view_7f0a0530, 2);
    }

    public SliderIndicatorBinding(View root) {
        // findViewById returns null for an id absent from the root's tree, and that null is passed
        // on to the base class as is.
        this(null, root, root.findViewById(R.id.pagerIndicator), root.findViewById(R.id.list));
        root.setTag(null);
        setRootTag(root);
        // mDirtyFlags is still 0 at this point, so this call is what first marks the binding
        // pending.
        invalidateAll();
    }

    public SliderIndicatorBinding(Object bindingComponent, View root, PagerIndicator pagerIndicator, RecyclerView list) {
        super(bindingComponent, root, pagerIndicator, list);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
