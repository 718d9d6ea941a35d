/*
 * Finds a menu category page's refresh layout and product list once from the root; nothing here
 * sets the list's adapter.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;

/** Binding of layout/products_list_restaurant, a category's page of the menu: its products, pulled to refresh. */
public final class ProductsListRestaurantBinding extends ViewsOnlyBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView productsRecycler;

    public ProductsListRestaurantBinding(android.view.View root) {
        super(root);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        productsRecycler = root.findViewById(R.id.products_recycler);
    }

    public static ProductsListRestaurantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps root the layout's own root, where inflating with attach true
        // would return the parent; the parent still supplies layout params, and attaching needs it
        // to be non-null.
        android.view.View root = inflater.inflate(R.layout.products_list_restaurant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProductsListRestaurantBinding(root);
    }
}
