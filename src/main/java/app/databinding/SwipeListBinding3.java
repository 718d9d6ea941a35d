/*
 * Binding for a recycler list inside a swipe-to-refresh layout that binds no data. executeBindings
 * only clears the flag, and invalidateAll sets bit 0x1, so hasPendingBindings is true until that
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

public final class SwipeListBinding3 extends AbstractSwipeListBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // One view id is mapped to slot 1.
        sViewsWithIds.put(2131363389, 1);
    }

    public SwipeListBinding3(Object bindingComponent, View root, RecyclerView recyclerView,
            ElmerioSwipeToRefreshLayout refreshLayout) {
        super(bindingComponent, root, recyclerView, refreshLayout);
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

    /**
     * This is zero at start, because the constructor does not invalidate.
     */
    public long mDirtyFlags;
}
