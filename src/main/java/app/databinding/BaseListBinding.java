/*
 * Keeps a titled list's views (the list, its title and an empty-state text) as final fields, and
 * inflates the cart_item2 layout with or without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the cart_item2 layout; CartItemBinding2 binds them. */
public abstract class BaseListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    /**
     * A text view separate from the list; nothing in this class switches between the two.
     */
    public final com.elmerio.views.widgets.ElmerioTextView emptyView;

    /**
     * titleView and emptyView share a type, so the arguments must follow this parameter order
     * exactly.
     */
    protected BaseListBinding(Object _bindingComponent, android.view.View _root, androidx.recyclerview.widget.RecyclerView listView, com.elmerio.views.widgets.ElmerioTextView titleView, com.elmerio.views.widgets.ElmerioTextView emptyView) {
        super(_root, 0, _bindingComponent);
        this.listView = listView;
        this.titleView = titleView;
        this.emptyView = emptyView;
    }

    public static BaseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_item2, root, attachToRoot);
    }

    public static BaseListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_item2, null, false);
    }
}
