/*
 * Looks up the categories list and its refresh layout by id once, at construction, so the fragment
 * reads fields instead of searching the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/fragment_categories, the default design of the categories
 * (DefaultCategoriesFragment): the categories' list in its pull to refresh.
 */
public final class FragmentCategoriesBinding extends ViewsOnlyBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout swipeRefresh;

    public FragmentCategoriesBinding(View root) {
        super(root);
        // Either field is null if fragment_categories lacks the id; no check is made here, unlike
        // FiltersViewBinding.bind.
        recyclerView = root.findViewById(R.id.recyclerView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static FragmentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_categories, parent, attachToParent);
    }
}
