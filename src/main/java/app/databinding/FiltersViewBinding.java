/*
 * Binds the filters bar in two steps: inflate builds the view tree, then bind finds the button,
 * badge and chip list by id and refuses a tree that lacks any of them. The root LinearLayout
 * serves as both getRoot and filtersContainer. Callers always get non-null fields, because bind
 * throws instead of building a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/** View binding of layout/filters_view, the views of a FiltersView: the filter button with its count badge, and the filter chips. */
public final class FiltersViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout filtersContainer;
    public final ElmerioTextWithIconView filterButton;
    public final ElmerioTextView filterCountBadge;
    public final RecyclerView filtersRecycler;

    private FiltersViewBinding(LinearLayout rootView, ElmerioTextWithIconView filterButton,
            ElmerioTextView filterCountBadge, RecyclerView filtersRecycler) {
        this.rootView = rootView;
        // The container is the root itself, so filtersContainer and getRoot() return the same
        // LinearLayout.
        this.filtersContainer = rootView;
        this.filterButton = filterButton;
        this.filterCountBadge = filterCountBadge;
        this.filtersRecycler = filtersRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static FiltersViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached still gives the root parent's layout params; the addView below
        // attaches it when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.filters_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated filters_view; throws when one of its views is missing. */
    public static FiltersViewBinding bind(View rootView) {
        ElmerioTextWithIconView filterButton = rootView.findViewById(R.id.filterButton);
        ElmerioTextView filterCountBadge = rootView.findViewById(R.id.filterCountBadge);
        RecyclerView filtersRecycler = rootView.findViewById(R.id.filtersRecycler);
        // One missing id is enough to throw: a tree with the button and the recycler but no badge
        // fails here instead of leaving filterCountBadge null.
        if (filterButton == null || filterCountBadge == null || filtersRecycler == null) {
            throw new NullPointerException("filters_view is missing one of its views");
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new FiltersViewBinding((LinearLayout) rootView, filterButton, filterCountBadge, filtersRecycler);
    }
}
