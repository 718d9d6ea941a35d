/*
 * Abstract holder for a list screen's views: a back button, header and content layouts, a
 * RecyclerView inside a SwipeRefreshLayout, a title and subtitle, and an empty-state view with its
 * text. It also has a LanguageWords field. The constructor only copies each argument into its
 * matching final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final NewEmptyStateView emptyState;

    public final ElmerioTextView emptyText;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    /**
     * Public and mutable, and no code in this class reads it.
     */
    public LanguageWords words;

    public static final int EMPTY_FLAGS = 0;

    /**
     * The parameter order differs from the field order, because emptyText and emptyState come
     * last. The two ConstraintLayouts and the three ElmerioTextViews can be swapped without a
     * compile error, so callers must keep this exact order.
     */
    public ListScreenBinding(
        Object component,
        View view,
        AppCompatImageView backButton,
        ConstraintLayout headerLayout,
        ConstraintLayout contentLayout,
        RecyclerView recyclerView,
        SwipeRefreshLayout refreshLayout,
        ElmerioTextView titleView,
        ElmerioTextView subTitleView,
        ElmerioTextView emptyText,
        NewEmptyStateView emptyState
    ) {
        super(view, 0, component);

        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        // The parameter subTitleView is stored in the field subtitleView.
        this.subtitleView = subTitleView;
        this.emptyText = emptyText;
        this.emptyState = emptyState;
    }
}
