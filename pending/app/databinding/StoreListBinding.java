package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.FiltersView;
import com.elmerio.views.arrangeSort.ArrangeSortView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StoreListBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final FiltersView filtersView;
    public final ElmerioIcons icons;
    public final CardView cardView;
    public final ArrangeSortView arrangeSortView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final RecyclerView listView;
    public final ConstraintLayout body;
    public final RecyclerView gridView;
    public final LottieAnimationView loadingView;
    public final ConstraintLayout footer;
    public final ConstraintLayout header;
    public final RecyclerView sliderView;
    /**
     * The two include bindings share a type; the constructor's argument order decides which is
     * which.
     */
    public final CategoryItemBinding firstInclude;
    public final ElmerioTextView titleView;
    public final CategoryItemBinding secondInclude;
    public final CustomToolbarView toolbarView;
    public final ConstraintLayout container;

    static {
        NO_ID = 0;
    }

    /**
     * Argument order here differs from field order; callers must follow the parameter list.
     */
    public StoreListBinding(Object bindingComponent, View root, ElmerioIcons icons, ConstraintLayout container,
            CategoryItemBinding firstInclude, CategoryItemBinding secondInclude, FiltersView filtersView,
            LottieAnimationView loadingView, ConstraintLayout header, ConstraintLayout body, RecyclerView listView,
            RecyclerView gridView, RecyclerView sliderView, ConstraintLayout footer, CardView cardView,
            ArrangeSortView arrangeSortView, ElmerioSwipeToRefreshLayout refreshLayout, ElmerioTextView titleView,
            CustomToolbarView toolbarView) {
        // Two local fields, which matches the two included item bindings it holds.
        super(root, 2, bindingComponent);
        this.icons = icons;
        this.container = container;
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.filtersView = filtersView;
        this.loadingView = loadingView;
        this.header = header;
        this.body = body;
        this.listView = listView;
        this.gridView = gridView;
        this.sliderView = sliderView;
        this.footer = footer;
        this.cardView = cardView;
        this.arrangeSortView = arrangeSortView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.toolbarView = toolbarView;
    }
}
