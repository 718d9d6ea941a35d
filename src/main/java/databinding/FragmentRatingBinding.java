/*
 * Finds the ratings screen's refresh layout, list and empty state once; value is left null here
 * until the screen assigns the words.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import app.databinding.ViewsOnlyBinding;

/**
 * Binding of layout/fragment_rating, the ratings screen (RatingFragment): its list under pull to
 * refresh and its empty state; value holds the language words.
 */
public final class FragmentRatingBinding extends ViewsOnlyBinding {
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final EmptyStateView emptyState;
    public LanguageWords value;

    private FragmentRatingBinding(View root) {
        super(root);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyState = root.findViewById(R.id.emptyState);
    }

    public static FragmentRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding by hand keeps root the layout's own root, whereas
        // inflating with attach true would return the parent; passing parent still gives the root
        // its layout params.
        View root = inflater.inflate(R.layout.fragment_rating, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentRatingBinding(root);
    }
}
