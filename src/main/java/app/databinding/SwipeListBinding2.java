/*
 * Concrete binding for a layout with a container, a RecyclerView and an
 * ElmerioSwipeToRefreshLayout, all handed to the base class by the constructor. It has no bound
 * variables, so invalidateAll marks bit 0x1 and requests a rebind, and executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.R;

public final class SwipeListBinding2 extends SwipeListBindingBase {

    /**
     * Pairs each of two view ids with a binding slot index, slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view2_6fb, 1);
        sparseIntArray.put(2131363412, 2);
    }

    public SwipeListBinding2(Object bindingComponent, View root, ConstraintLayout container, RecyclerView list,
            ElmerioSwipeToRefreshLayout swipeRefresh) {
        super(bindingComponent, root, container, list, swipeRefresh);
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

    /**
     * Stays 0 after construction, so hasPendingBindings is false until invalidateAll runs.
     */
    public long mDirtyFlags;
}
