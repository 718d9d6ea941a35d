/*
 * Holds the views of one category row: its name, an arrow icon, a nested list for subcategories
 * and a divider. A subclass hands them to the constructor, which stores them as they are. The
 * inflate overloads fetch the binding for icon_list from the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views of the icon_list layout, a row of the categories list (CategoryAdapter); IconListBinding binds them. */
public abstract class ItemCategoryBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final com.elmerio.views.widgets.ElmerioIcons ivArrow;
    /**
     * A RecyclerView inside a row shows nothing until it is given its own adapter and layout
     * manager.
     */
    public final androidx.recyclerview.widget.RecyclerView rvSubCategory;
    public final com.elmerio.views.widgets.ElmerioTextView tvName;

    protected ItemCategoryBinding(Object _bindingComponent, android.view.View _root, android.view.View divider, com.elmerio.views.widgets.ElmerioIcons ivArrow, androidx.recyclerview.widget.RecyclerView rvSubCategory, com.elmerio.views.widgets.ElmerioTextView tvName) {
        super(_root, 0, _bindingComponent);
        this.divider = divider;
        this.ivArrow = ivArrow;
        this.rvSubCategory = rvSubCategory;
        this.tvName = tvName;
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_list, root, attachToRoot);
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_list, null, false);
    }
}
