/*
 * Holds a titled list with an arrow icon, set once by the constructor in the order arrow, list,
 * title. The factories inflate the icon_list2 layout into a parent or detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the icon_list2 layout; IconListBinding2 binds them. */
public abstract class BaseIconListBinding extends ViewDataBinding {
    /**
     * An icon view; this class keeps only the reference and sets no listener on it.
     */
    public final com.elmerio.views.widgets.ElmerioIcons arrowViewHitBox;
    /**
     * Only the reference is held; no adapter or layout manager is set here.
     */
    public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
    public final com.elmerio.views.widgets.ElmerioTextView title;

    protected BaseIconListBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons arrowViewHitBox, androidx.recyclerview.widget.RecyclerView itemsRecyclerView, com.elmerio.views.widgets.ElmerioTextView title) {
        super(_root, 0, _bindingComponent);
        this.arrowViewHitBox = arrowViewHitBox;
        this.itemsRecyclerView = itemsRecyclerView;
        this.title = title;
    }

    public static BaseIconListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_list2, root, attachToRoot);
    }

    public static BaseIconListBinding inflate(LayoutInflater inflater) {
        // Detached: the root's layout attributes are dropped until it is added to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.icon_list2, null, false);
    }
}
