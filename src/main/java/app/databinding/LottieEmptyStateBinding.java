/*
 * Binding for an empty-state layout with a Lottie animation. Its one binding step passes
 * animationView to c_2.j on a full refresh. invalidateAll sets bit 0x2, the only bit used here,
 * and executeBindings clears the field and acts only when that bit was present. hasPendingBindings
 * reports any set bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.R;

public final class LottieEmptyStateBinding extends AbstractEmptyStateBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view2_6fb, 2);
        sViewsWithIds.put(2131363378, 3);
        sViewsWithIds.put(R.id.default_activity_button, 4);
    }

    public LottieEmptyStateBinding(Object bindingComponent, View root, LottieAnimationView animationView,
            ConstraintLayout container, RecyclerView recyclerView, ElmerioSwipeToRefreshLayout refreshLayout,
            NewEmptyStateView emptyStateView) {
        super(bindingComponent, root, animationView, container, recyclerView, refreshLayout, emptyStateView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is bit 0x2 rather than 0x1 because the check in executeBindings tests 0x2, so
            // the two must change together.
            mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.bumptech.glide.c_2.j(this.animationView);
        }
    }

    /**
     * This is zero at start, so the animation step waits for a first invalidateAll.
     */
    public long mDirtyFlags;
}
