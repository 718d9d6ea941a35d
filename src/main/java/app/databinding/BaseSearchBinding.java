/*
 * Holds the search_brands layout's views: a search field, a tab view, a swipe-to-refresh list, an
 * empty-state view and a loader. A subclass finds them and passes them in, and callers get the
 * binding through the static inflate methods. The words field is public and has no setter here, so
 * assigning it only stores it and schedules no rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the search_brands layout; SearchBrandsBinding binds them. */
public abstract class BaseSearchBinding extends ViewDataBinding {
    public final com.elmerio.views.NewEmptyStateView emptyContainer;
    public final com.elmerio.views.widgets.ElmerioEditText searchEditText;
    /** The loader shown while a further page of brands loads. */
    public final com.airbnb.lottie.LottieAnimationView emptyState;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout swipeRefresh;
    public final com.elmerio.views.tapView.TabView tabView;
    /** The words the empty state's title and the search hint are read from. */
    public com.elmerio.models.LanguageWords words;

    /**
     * emptyContainer and emptyState are different widgets: the first is a NewEmptyStateView, the
     * second the loader its own comment describes. Their names are easy to mix up, and passing
     * them swapped would not compile only because their types differ.
     */
    protected BaseSearchBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.NewEmptyStateView emptyContainer, com.elmerio.views.widgets.ElmerioEditText searchEditText, com.airbnb.lottie.LottieAnimationView emptyState, androidx.recyclerview.widget.RecyclerView recyclerView, com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout swipeRefresh, com.elmerio.views.tapView.TabView tabView) {
        super(_root, 0, _bindingComponent);
        this.emptyContainer = emptyContainer;
        this.searchEditText = searchEditText;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tabView = tabView;
    }

    public static BaseSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_brands, root, attachToRoot);
    }

    /**
     * Parentless inflation drops the root's XML layout params until the view is added to a parent.
     */
    public static BaseSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.search_brands, null, false);
    }
}
