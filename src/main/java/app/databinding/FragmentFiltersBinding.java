/*
 * Holds the filters sheet's views, each found once by id under the inflated root, so the sheet
 * fragment can wire the list and the three controls without further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/fragment_filters, the filters sheet (FiltersBottomSheetFragment): its title,
 * the close-and-keep icon (applyView), the filters' list, and the reset and show-results buttons.
 */
public final class FragmentFiltersBinding extends ViewsOnlyBinding {
    public final ElmerioTextView title;
    public final ElmerioIcons applyView;
    public final RecyclerView recycler;
    public final ElmerioButtonView resetView;
    public final ElmerioButtonView summaryView;

    public FragmentFiltersBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        // Each lookup returns null if fragment_filters lacks that id, and nothing here checks for
        // it.
        applyView = root.findViewById(R.id.applyView);
        recycler = root.findViewById(R.id.recycler);
        resetView = root.findViewById(R.id.resetView);
        summaryView = root.findViewById(R.id.summaryView);
    }

    public static FragmentFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Lets DataBindingUtil create the binding registered for fragment_filters and casts it
        // through the generic return; attachToParent is passed straight through.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_filters, parent, attachToParent);
    }
}
