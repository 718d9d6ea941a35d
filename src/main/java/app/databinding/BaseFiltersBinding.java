/*
 * Gathers the filter-and-sort screen's views as final fields: the filters panel, the sort view,
 * the tabs, a refreshable list inside a card, and the loading and empty states. It also holds a
 * words field for the subclass to bind. The constructor stores the views in parameter order, and
 * the abstract setter leaves the binding work to the subclass. The static factories inflate the
 * filters_sort layout into a parent or detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the filters_sort layout; FiltersSortBinding binds them. */
public abstract class BaseFiltersBinding extends ViewDataBinding {
    public final com.elmerio.views.FiltersView filtersView;
    /**
     * An animation view from the Lottie library, kept here as the loading indicator's reference.
     */
    public final com.airbnb.lottie.LottieAnimationView loadingView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainView;
    public final com.elmerio.views.NewEmptyStateView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.cardview.widget.CardView contentView;
    public final com.elmerio.views.arrangeSort.ArrangeSortView sortView;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout swipeRefresh;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * No getter is declared, so only this package and subclasses can read the field; it is null
     * until the setter stores a value.
     */
    protected com.elmerio.models.LanguageWords languageWords;

    /**
     * The binding component comes first and the root second, as in most sibling bindings; all nine
     * views have distinct types.
     */
    protected BaseFiltersBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.FiltersView filtersView, com.airbnb.lottie.LottieAnimationView loadingView, androidx.coordinatorlayout.widget.CoordinatorLayout mainView, com.elmerio.views.NewEmptyStateView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.cardview.widget.CardView contentView, com.elmerio.views.arrangeSort.ArrangeSortView sortView, com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout swipeRefresh, com.google.android.material.tabs.TabLayout tabLayout) {
        super(_root, 0, _bindingComponent);
        this.filtersView = filtersView;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
        this.sortView = sortView;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
    }

    /** Sets the words the empty state's title is read from and requests a rebind. */
    public abstract void setLanguageWords(com.elmerio.models.LanguageWords languageWords);

    public static BaseFiltersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.filters_sort, root, attachToRoot);
    }

    public static BaseFiltersBinding inflate(LayoutInflater inflater) {
        // Detached: the root has no parent, so the caller must add it before it can be shown.
        return DataBindingUtil.inflate(inflater, R.layout.filters_sort, null, false);
    }
}
