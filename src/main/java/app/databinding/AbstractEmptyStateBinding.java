/*
 * Base binding that keeps references to a Lottie animation, a constraint container, a recycler
 * list, a swipe-to-refresh layout and an empty-state view, so that subclasses can bind them. It
 * holds no model of its own, and all five references are set once in the constructor and never
 * change.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyStateBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final LottieAnimationView animationView;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final NewEmptyStateView emptyStateView;
    /**
     * Each view argument is stored as given, with no null check, so a null argument leaves that
     * field null.
     */
    public AbstractEmptyStateBinding(Object _bindingComponent, View _root
        , LottieAnimationView animationView, ConstraintLayout container, RecyclerView recyclerView
        , ElmerioSwipeToRefreshLayout refreshLayout, NewEmptyStateView emptyStateView
    ) {
        super(_root, 0, _bindingComponent);
        this.animationView = animationView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyStateView = emptyStateView;
    }
}
