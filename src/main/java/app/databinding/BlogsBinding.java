/*
 * Finds the blog list's tag list, refresh layout, article list and empty-state text in its
 * constructor and keeps them in final fields. inflate builds the binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/blogs, a list of the blog's articles (BlogsFragment, BlogsByTagFragment): the
 * tags, the articles under their refresh layout, and the empty state.
 */
public final class BlogsBinding extends ViewsOnlyBinding {
    public final androidx.recyclerview.widget.RecyclerView tagsList;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyState;

    /**
     * The article list is looked up on its own, apart from the refresh layout around it, so
     * callers reach it directly. Any id absent from the layout leaves its field null.
     */
    public BlogsBinding(View root) {
        super(root);
        tagsList = root.findViewById(R.id.tagsList);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyState = root.findViewById(R.id.emptyState);
    }

    public static BlogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.blogs, parent, attachToParent);
    }
}
