/*
 * Base for a list screen binding that holds an icons view, an empty-state view, a search input, a
 * RecyclerView and a swipe-to-refresh layout. The views are final and fixed at construction, while
 * languageWords is a public mutable field that starts null.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding2 extends ViewDataBinding
{
    public static final int BIND_VERSION = 0;
    public LanguageWords languageWords;
    public final ElmerioIcons icons;
    public final EmptyStateView emptyState;
    public final ElmerioEditText searchInput;
    public final RecyclerView list;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    
    public ListScreenBinding2(final Object o, final View view, final ElmerioIcons icons, final EmptyStateView emptyState, final ElmerioEditText searchInput, final RecyclerView list, final ElmerioSwipeToRefreshLayout refreshLayout) {
        // Passes 0 observable fields and the optional component o through to ViewDataBinding.
        super(view, 0, o);
        this.icons = icons;
        this.emptyState = emptyState;
        this.searchInput = searchInput;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
