/*
 * Wraps the settings_fragment layout: the pull-to-refresh root and the settings list inside it.
 * The only way to build it is inflate, which also gives the list a vertical LinearLayoutManager,
 * so a caller can set an adapter straight away.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

/** View binding of layout/settings_fragment, the account tab's start screen (SettingsFragment): its list under a pull to refresh. */
public final class SettingsFragmentBinding implements ViewBinding {
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private SettingsFragmentBinding(ElmerioSwipeToRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ElmerioSwipeToRefreshLayout getRoot() {
        return refreshLayout;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the parent's layout params apply, and it is
        // added only when attachToParent is true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.settings_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // There is no null check here, so a layout without settingsList throws a
        // NullPointerException on the next line.
        RecyclerView recyclerView = root.findViewById(R.id.settingsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        return new SettingsFragmentBinding((ElmerioSwipeToRefreshLayout) root, recyclerView);
    }
}
