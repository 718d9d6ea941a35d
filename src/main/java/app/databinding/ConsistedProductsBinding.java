/*
 * Gives the product page's group row its title, browse action and product list, found by id in the
 * constructor, and inflates the row through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/consisted_products, the product page's product group row
 * (order.SubProductsViewHolder, which names it SubProductsBinding): the group's title, its
 * "display all" action and its products side by side.
 */
public final class ConsistedProductsBinding extends ViewsOnlyBinding {
    public final ElmerioTextView title;
    public final ElmerioTextView action;
    public final RecyclerView recyclerView;

    public ConsistedProductsBinding(View root) {
        super(root);
        // The field names differ from the ids: title is groupTitle, action is groupBrowse and
        // recyclerView is groupProducts. Search the layout by these ids, not by the field names.
        title = root.findViewById(R.id.groupTitle);
        action = root.findViewById(R.id.groupBrowse);
        recyclerView = root.findViewById(R.id.groupProducts);
    }

    /**
     * parent may be null only while attachToParent is false.
     */
    public static ConsistedProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.consisted_products, parent, attachToParent);
    }
}
