package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the search_brands layout; SearchBrandsBinding binds them. */
public abstract class BaseSearchBinding extends ViewDataBinding {
    public final com.elmerio.views.EmptyStateView emptyState;
    public final com.elmerio.views.widgets.ElmerioEditText searchInput;
    public final com.airbnb.lottie.LottieAnimationView loader;
    public final androidx.recyclerview.widget.RecyclerView listContainer;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout refreshLayout;
    public final com.elmerio.views.tapView.TabView tabView;
    protected com.elmerio.models.LanguageWords languageWords;

    protected BaseSearchBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.EmptyStateView emptyState, com.elmerio.views.widgets.ElmerioEditText searchInput, com.airbnb.lottie.LottieAnimationView loader, androidx.recyclerview.widget.RecyclerView listContainer, com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout refreshLayout, com.elmerio.views.tapView.TabView tabView) {
        super(_root, 0, _bindingComponent);
        this.emptyState = emptyState;
        this.searchInput = searchInput;
        this.loader = loader;
        this.listContainer = listContainer;
        this.refreshLayout = refreshLayout;
        this.tabView = tabView;
    }

    public static BaseSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_brands, root, attachToRoot);
    }

    public static BaseSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.search_brands, null, false);
    }
}
