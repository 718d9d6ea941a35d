/*
 * Keeps a container, a list and an empty-text view in final fields, with the root and binding
 * component forwarded to ViewDataBinding. A subclass supplies the binding methods.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductListBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final LinearLayoutCompat container;
    public final RecyclerView itemsList;
    public final ElmerioTextView emptyText;
    /**
     * Views are stored as passed, and nothing here switches between showing the list and the empty
     * text.
     */
    public ProductListBinding(Object _bindingComponent, View root,
            LinearLayoutCompat container, RecyclerView itemsList, ElmerioTextView emptyText) {
        super(root, 0, _bindingComponent);
        this.container = container;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
    }
}
