/*
 * Holds the recycler_tab views that a subclass finds and passes in, plus one title string.
 * setDescription stores the string and calls invalidateAll, and the subclass's bindings write it
 * to titleView on the next pass. The two inflate helpers create the concrete binding through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the recycler_tab layout; RecyclerTabBinding binds them. */
public abstract class LoyaltySectionBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.tabs.TabLayout tabView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    /**
     * Null until setDescription is first called; nothing else in this class writes it.
     */
    protected String titleText;

    protected LoyaltySectionBinding(Object _bindingComponent, android.view.View _root, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.tabs.TabLayout tabView, com.elmerio.views.widgets.ElmerioTextView titleView) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
        this.tabView = tabView;
        this.titleView = titleView;
    }

    /**
     * Returns the last value given to setDescription, or null if none was given.
     */
    public String getDescription() {
        return titleText;
    }

    /** The section's title text (the points tab's description), shown at the next frame. */
    public void setDescription(String description) {
        titleText = description;
        // Nothing is written to titleView here. The new text reaches the view only when the
        // subclass runs its bindings after this invalidation.
        invalidateAll();
    }

    public static LoyaltySectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_tab, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root take effect only
     * once the caller adds the view with params.
     */
    public static LoyaltySectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.recycler_tab, null, false);
    }
}
