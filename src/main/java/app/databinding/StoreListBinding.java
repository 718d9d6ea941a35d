/*
 * Abstract binding for the store list layout. It exposes the toolbar, the filters and sort
 * controls, the refresh layout, and the three lists for products, suggestions and search history,
 * along with their layouts and two included empty-state bindings. The constructor copies each
 * argument into a final field and gives the library base two observed-field slots. The static
 * inflate delegates to DataBindingUtil, which creates the concrete subclass for the store_list
 * layout.
 */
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
    public final ElmerioIcons btnClearSearchHistory;
    public final CardView productsContainer;
    public final ArrangeSortView arrangeSortView;
    public final ElmerioSwipeToRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvSuggestions;
    public final ConstraintLayout searchResultsLayout;
    public final RecyclerView rvProducts;
    public final LottieAnimationView loadingMoreAnimation;
    public final ConstraintLayout searchSuggestionsLayout;
    /** The search history's title row (its title and clear button). */
    public final ConstraintLayout clearSearchView;
    public final RecyclerView rvSearchHistory;
    /**
     * This is an included binding rather than a view, so its views are reached through its own
     * fields or its getRoot().
     */
    public final CategoryItemBinding emptyResultsView;
    public final ElmerioTextView tvSectionTitle;
    public final CategoryItemBinding emptySuggestionsView;
    public final CustomToolbarView toolbar;
    public final ConstraintLayout container;

    static {
        NO_ID = 0;
    }

    /**
     * The parameters do not follow field order, and each assignment is by name. Reordering the
     * fields has no effect, but callers must pass arguments in the order of this signature.
     */
    public StoreListBinding(Object bindingComponent, View root, ElmerioIcons btnClearSearchHistory, ConstraintLayout container,
            CategoryItemBinding emptyResultsView, CategoryItemBinding emptySuggestionsView, FiltersView filtersView,
            LottieAnimationView loadingMoreAnimation, ConstraintLayout clearSearchView, ConstraintLayout searchResultsLayout, RecyclerView rvSuggestions,
            RecyclerView rvProducts, RecyclerView rvSearchHistory, ConstraintLayout searchSuggestionsLayout, CardView productsContainer,
            ArrangeSortView arrangeSortView, ElmerioSwipeToRefreshLayout swipeRefreshLayout, ElmerioTextView tvSectionTitle,
            CustomToolbarView toolbar) {
        // Two observed-field slots are passed here, where the other abstract bindings in this
        // package pass zero. The library sizes its field-observer array from this count.
        super(root, 2, bindingComponent);
        this.btnClearSearchHistory = btnClearSearchHistory;
        this.container = container;
        this.emptyResultsView = emptyResultsView;
        this.emptySuggestionsView = emptySuggestionsView;
        this.filtersView = filtersView;
        this.loadingMoreAnimation = loadingMoreAnimation;
        this.clearSearchView = clearSearchView;
        this.searchResultsLayout = searchResultsLayout;
        this.rvSuggestions = rvSuggestions;
        this.rvProducts = rvProducts;
        this.rvSearchHistory = rvSearchHistory;
        this.searchSuggestionsLayout = searchSuggestionsLayout;
        this.productsContainer = productsContainer;
        this.arrangeSortView = arrangeSortView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvSectionTitle = tvSectionTitle;
        this.toolbar = toolbar;
    }

    /** Inflates layout/store_list, the search screen (StoreListBindingImpl). */
    public static StoreListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Unlike the detached inflates elsewhere in this package, this one passes attachToRoot
        // through, so passing true adds the view to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.R.layout.store_list, root, attachToRoot);
    }
}
