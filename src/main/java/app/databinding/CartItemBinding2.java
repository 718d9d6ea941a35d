/*
 * Keeps one dirty flag for a list layout whose base class holds the list, title and empty-state
 * views. invalidateAll sets the flag and schedules a pass, executeBindings clears it without
 * touching any view, and hasPendingBindings reports it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class CartItemBinding2 extends BaseListBinding {
    /**
     * Maps view ids to indices in the bound-view array. The indices start at 1, so slot 0 is not
     * filled from this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view1_834, 1);
        sViewsWithIds.put(R.id.view_7f0a0848, 2);
        sViewsWithIds.put(R.id.view_7f0a0131, 3);
        sViewsWithIds.put(R.id.view_7f0a064f, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public CartItemBinding2(Object bindingComponent, View root, RecyclerView listView, ElmerioTextView titleView,
            ElmerioTextView emptyView) {
        super(bindingComponent, root, listView, titleView, emptyView);
    }
}
