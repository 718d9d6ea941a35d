/*
 * Abstract base for the empty_list layout. It stores seven views, among them a Lottie animation
 * view, an empty-state view, a list and a swipe-to-refresh layout, plus a words field that
 * EmptyListBinding reads on rebind. The constructor passes root, the int 0 and bindingComponent to
 * ViewDataBinding before filling the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

public abstract class SwipeListBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final CoordinatorLayout coordinator;
    public final NewEmptyStateView emptyState;
    public final RecyclerView recyclerView;
    public final CardView cardView;
    public final ArrangeSortView arrangeSortView;
    public final ElmerioSwipeToRefreshLayout swipeRefresh;
    /**
     * Null until assigned, and assigning it marks nothing dirty. EmptyListBinding reads it on its
     * next rebind, which invalidateAll schedules.
     */
    public LanguageWords words;
    public static final int layoutId = 0;

    public SwipeListBinding(Object bindingComponent
        , View root
        , LottieAnimationView animationView
        , CoordinatorLayout coordinator
        , NewEmptyStateView emptyState
        , RecyclerView recyclerView
        , CardView cardView
        , ArrangeSortView arrangeSortView
        , ElmerioSwipeToRefreshLayout swipeRefresh
    ) {
        super(root, 0, bindingComponent);
        this.animationView = animationView;

        this.coordinator = coordinator;

        this.emptyState = emptyState;

        this.recyclerView = recyclerView;

        this.cardView = cardView;

        this.arrangeSortView = arrangeSortView;

        this.swipeRefresh = swipeRefresh;
    }

    /** Inflates layout/empty_list (EmptyListBinding). */
    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil creates for empty_list, typed as this base; a
        // different binding class there fails with ClassCastException at run time.
        return DataBindingUtil.inflate(inflater, R.layout.empty_list, root, attachToRoot);
    }
}
