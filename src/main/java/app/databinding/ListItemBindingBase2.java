/*
 * Holds the list_item2 layout's RecyclerView and its emptyTitle text view, as a subclass passes
 * them. The inflate overloads fetch the binding for list_item2 from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the list_item2 layout; ListItemBinding2 binds them. */
public abstract class ListItemBindingBase2 extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elmerio.views.widgets.ElmerioTextView emptyTitle;

    /**
     * The list arrives as itemsList and is kept as recyclerView, so callers read it under the
     * field's name, not the parameter's.
     */
    protected ListItemBindingBase2(Object _bindingComponent, android.view.View _root, androidx.recyclerview.widget.RecyclerView itemsList, com.elmerio.views.widgets.ElmerioTextView emptyTitle) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = itemsList;
        this.emptyTitle = emptyTitle;
    }

    public static ListItemBindingBase2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item2, root, attachToRoot);
    }

    public static ListItemBindingBase2 inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item2, null, false);
    }
}
