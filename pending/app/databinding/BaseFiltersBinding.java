package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the filters_sort layout; FiltersSortBinding binds them. */
public abstract class BaseFiltersBinding extends ViewDataBinding {
    public final com.elmerio.views.FiltersView filters;
    public final com.airbnb.lottie.LottieAnimationView loader;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout view;
    public final com.elmerio.views.NewEmptyStateView emptyState;
    public final androidx.recyclerview.widget.RecyclerView gridRecycler;
    public final androidx.cardview.widget.CardView buttonsContainer;
    public final com.elmerio.views.arrangeSort.ArrangeSortView arrangeSort;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout refreshLayout;
    public final com.google.android.material.tabs.TabLayout colorsTab;
    protected com.elmerio.models.LanguageWords languageWords;

    protected BaseFiltersBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.FiltersView filters, com.airbnb.lottie.LottieAnimationView loader, androidx.coordinatorlayout.widget.CoordinatorLayout view, com.elmerio.views.NewEmptyStateView emptyState, androidx.recyclerview.widget.RecyclerView gridRecycler, androidx.cardview.widget.CardView buttonsContainer, com.elmerio.views.arrangeSort.ArrangeSortView arrangeSort, com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout refreshLayout, com.google.android.material.tabs.TabLayout colorsTab) {
        super(_root, 0, _bindingComponent);
        this.filters = filters;
        this.loader = loader;
        this.view = view;
        this.emptyState = emptyState;
        this.gridRecycler = gridRecycler;
        this.buttonsContainer = buttonsContainer;
        this.arrangeSort = arrangeSort;
        this.refreshLayout = refreshLayout;
        this.colorsTab = colorsTab;
    }

    public static BaseFiltersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.filters_sort, root, attachToRoot);
    }

    public static BaseFiltersBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.filters_sort, null, false);
    }
}
