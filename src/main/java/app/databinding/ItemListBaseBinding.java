/*
 * Holds the item_list layout's views: a header, a list, a button with an icon and the constraint
 * layout holding them. A subclass hands the views to the constructor, which keeps them in public
 * final fields. The two inflate overloads get the binding for item_list from the data-binding
 * library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the item_list layout; ItemListBinding binds them. */
public abstract class ItemListBaseBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView headerView;
    public final androidx.constraintlayout.widget.ConstraintLayout parent_layout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView buttonView;

    /**
     * A null passed for any view is stored as it is and shows up only when a caller uses that
     * field.
     */
    protected ItemListBaseBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView headerView, androidx.constraintlayout.widget.ConstraintLayout parent_layout, androidx.recyclerview.widget.RecyclerView recyclerView, com.elmerio.views.widgets.ElmerioTextWithIconView buttonView) {
        super(_root, 0, _bindingComponent);
        this.headerView = headerView;
        this.parent_layout = parent_layout;
        this.recyclerView = recyclerView;
        this.buttonView = buttonView;
    }

    public static ItemListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_list, root, attachToRoot);
    }

    public static ItemListBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_list, null, false);
    }
}
