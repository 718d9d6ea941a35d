/*
 * Base for the list screen binding: it keeps references to the toolbar, tabs, two recycler views,
 * refresh layout, empty state and layout helpers, plus a mutable LanguageWords value for
 * subclasses to read. inflate goes through DataBindingUtil, which picks the concrete binding class
 * for the list_screen layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBindingBase extends ViewDataBinding {
    public static final int sIncludeIndex = 0;
    public final View appBarDivider;
    public final CustomToolbarView customToolbar;
    public final NewEmptyStateView emptyState;
    public final Guideline guideline;
    public final ConstraintLayout mainLayout;
    /**
     * Not final and has no setter in this class; it stays null until a subclass or caller assigns
     * it.
     */
    public LanguageWords mLanguageWords;
    public final RecyclerView recyclerView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final RecyclerView secondaryRecyclerView;
    public final TabLayout tabLayout;

    /**
     * The parameter order differs from the field order, with the empty state first and the toolbar
     * last, so callers must follow this list.
     */
    public ListScreenBindingBase(Object bindings, View root, NewEmptyStateView emptyState2, Guideline guideline2, ConstraintLayout mainLayout2, RecyclerView recyclerView2, RecyclerView secondaryRecyclerView2, ElmerioSwipeToRefreshLayout refreshLayout2, TabLayout tabLayout2, View appBarDivider2, CustomToolbarView customToolbar2) {
        super(root, 0, bindings);
        this.emptyState = emptyState2;
        this.guideline = guideline2;
        this.mainLayout = mainLayout2;
        this.recyclerView = recyclerView2;
        this.secondaryRecyclerView = secondaryRecyclerView2;
        this.refreshLayout = refreshLayout2;
        this.tabLayout = tabLayout2;
        this.appBarDivider = appBarDivider2;
        this.customToolbar = customToolbar2;
    }

    /** Inflates the list_screen layout (ListScreenBindingBaseImpl) into parent's context. */
    public static ListScreenBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result type is inferred, so if the layout's binding is not a ListScreenBindingBase
        // the cast throws ClassCastException. With attachToParent false the caller must add the
        // root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.list_screen, parent, attachToParent);
    }
}
