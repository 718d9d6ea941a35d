/*
 * Base data binding for a list layout that keeps final references to five views: an empty-state
 * view, a Lottie animation, a RecyclerView, a shimmer layout and a refresh layout. It also carries
 * a mutable words field and a static inflate helper that builds the binding from a layout resource
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoadingListBinding extends ViewDataBinding {

    public final NewEmptyStateView emptyStateView;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerView;
    public final ElmerioSwipeToRefreshLayout swipeRefresh;

    /**
     * The Lottie view comes before the empty-state view here, so parameter order differs from
     * field order.
     */
    public AbstractLoadingListBinding(Object _bindingComponent, View _root, LottieAnimationView lottieView, NewEmptyStateView emptyStateView, RecyclerView recyclerView, ShimmerFrameLayout shimmerView, ElmerioSwipeToRefreshLayout swipeRefresh) {
        super(_root, 0, _bindingComponent);
        this.lottieView = lottieView;
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.swipeRefresh = swipeRefresh;
    }

    /** The words of the screen's texts (the notifications screen sets them). */
    public com.elmerio.models.LanguageWords words;

    /** The notifications screen's layout (common.NotificationsBinding). */
    public static AbstractLoadingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding generated for notifications_page, and
        // assigning it to this type throws ClassCastException if that binding is not an
        // AbstractLoadingListBinding; with attachToParent true the root is added to parent at
        // once.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.R.layout.notifications_page, parent, attachToParent);
    }
}
