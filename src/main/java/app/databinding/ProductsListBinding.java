/*
 * Finds a product row's title and its list of cards by id once, from the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/** Binding of layout/products_list, a titled row of product cards (ProductsListViewHolder). */
public final class ProductsListBinding extends ViewsOnlyBinding {
    public final ElmerioTextView titleText;
    public final RecyclerView productsList;

    public ProductsListBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.productsListTitle);
        productsList = root.findViewById(R.id.productsListItems);
    }

    /**
     * Inflates with no parent and unattached, so the row has no layout parameters until a parent
     * adds it.
     */
    public static ProductsListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.products_list, null, false);
    }
}
