/*
 * Binding over IconTextBaseBinding for a layout with an arrow icon, a parent layout, a recycler
 * and a title. It forwards the views to the base and binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.elmerio.R;

public final class IconTextBinding extends IconTextBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Static table filled once when the class loads, mapping view ids to mapBindings slots 1
        // to 4.
        sViewsWithIds.put(2131363601, 1);
        sViewsWithIds.put(R.id.view_7f0a0736, 2);
        sViewsWithIds.put(R.id.view_7f0a0185, 3);
        sViewsWithIds.put(R.id.skuText, 4);
    }

    public IconTextBinding(Object bindingComponent, View root,
            com.elmerio.views.widgets.ElmerioIcons arrowImageView,
            androidx.constraintlayout.widget.ConstraintLayout parent_layout,
            androidx.recyclerview.widget.RecyclerView postsRecyclerView,
            com.elmerio.views.widgets.ElmerioTextView titleView) {
        super(bindingComponent, root, arrowImageView, parent_layout, postsRecyclerView, titleView);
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
        // Clearing the flags is the whole rebind: there is nothing to write, and a nonzero
        // mDirtyFlags would keep hasPendingBindings returning true.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
