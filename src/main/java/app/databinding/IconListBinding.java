/*
 * Binds a layout made of a root ConstraintLayout plus four id-mapped views, passing the views to
 * ItemCategoryBinding. It has no bound expressions, so executeBindings just clears mDirtyFlags and
 * a rebind only turns hasPendingBindings back to false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class IconListBinding extends ItemCategoryBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x1 before
     * any binding.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.view2_3a4, 2);
        sViewsWithIds.put(R.id.view3_267, 3);
        sViewsWithIds.put(R.id.view4_65b, 4);
    }

    public IconListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private IconListBinding(View root, Object[] bindings) {
        // Slots are passed out of numeric order (3, 2, 4, 1) to match the base constructor's
        // parameters. Slot 0, the root, is not passed on; it only has its tag cleared.
        super(null, root, (View) bindings[3], (ElmerioIcons) bindings[2], (RecyclerView) bindings[4],
                (ElmerioTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
