/*
 * Binds an inflated list layout with a Lottie animation, RecyclerView, refresh layout and
 * container, resolving the views through mapBindings. The one-argument constructor maps tagged and
 * id-listed views into a four-slot array, hands them to the field-taking constructor, clears the
 * layout tags and requests a full rebind; that rebind passes the animation view to c_2.j once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.c_2;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.R;

public final class LottieListBinding2 extends LottieListBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Keys are view ids and values are slots in the bindings array: the container goes to slot
        // 2 and the list to slot 3, while slots 0 and 1, the root refresh layout and the
        // animation, are found by their layout tags.
        sparseIntArray.put(R.id.view2_6fb, 2);
        viewIds.put(R.id.view_7f0a062b, 3);
    }

    /** Binds the views of an inflated lottie_list: the refresh layout (the root), the animation (binding_1), the container and the list by id. */
    public LottieListBinding2(View root) {
        // The 4 is the array size and has to exceed the highest slot read, 3.
        this(root, ViewDataBinding.mapBindings(root, 4, null, viewIds));
    }

    private LottieListBinding2(View root, Object[] bindings) {
        this(null, root, (LottieAnimationView) bindings[1], (RecyclerView) bindings[3], (ElmerioSwipeToRefreshLayout) bindings[0], (ConstraintLayout) bindings[2]);
        // Tags are cleared only on the two views found by tag; the id-matched views keep theirs.
        refreshLayout.setTag(null);
        animation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LottieListBinding2(Object bindingComponent, View root, LottieAnimationView animationView, RecyclerView list, ElmerioSwipeToRefreshLayout refreshLayout, ConstraintLayout rootContainer) {
        super(bindingComponent, root, animationView, list, refreshLayout, rootContainer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 1) != 0) {
            c_2.j(this.animation);
        }
    }
}
