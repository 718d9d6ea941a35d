/*
 * Holds a grid section's views as final fields, set once from the views the subclass looks up, so
 * a binding never switches to other views. The class declares no variables and gives the
 * superclass zero observable fields, so it rebinds only when invalidated. Both inflate overloads
 * go through DataBindingUtil for order_item; the one-argument form passes no parent and never
 * attaches.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views of the order_item layout, a grid section of the custom categories design
 * (GridCategoryViewHolder): its title, the open/close arrow (titleText), the separator and the
 * grid; OrderItemBinding binds them.
 */
public abstract class GridBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView categoriesList;
    public final com.elmerio.views.widgets.ElmerioTextView tvTitle;
    public final android.view.View viewSeparatorHorizontal;

    protected GridBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons titleText, androidx.constraintlayout.widget.ConstraintLayout container, androidx.recyclerview.widget.RecyclerView categoriesList, com.elmerio.views.widgets.ElmerioTextView tvTitle, android.view.View viewSeparatorHorizontal) {
        super(_root, 0, _bindingComponent);
        this.titleText = titleText;
        this.container = container;
        this.categoriesList = categoriesList;
        this.tvTitle = tvTitle;
        this.viewSeparatorHorizontal = viewSeparatorHorizontal;
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout params.
     */
    public static GridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.order_item, root, attachToRoot);
    }

    public static GridBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.order_item, null, false);
    }
}
