/*
 * Holds the product group sheet's views in fixed fields, found by id once when the binding is
 * built from the inflated root, so the sheet reaches the title, the close icon and the product
 * list without further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/product_group, the product group sheet (ProductGroupSheetFragment): the
 * title, close, and the group's products.
 */
public final class ProductGroupBinding extends ViewsOnlyBinding {
    public final ElmerioTextView titleView;
    public final ElmerioIcons closeView;
    public final RecyclerView itemsList;

    public ProductGroupBinding(View root) {
        super(root);
        titleView = root.findViewById(R.id.groupSheetTitle);
        closeView = root.findViewById(R.id.groupSheetClose);
        itemsList = root.findViewById(R.id.groupSheetItems);
    }

    /**
     * The parent supplies the layout parameters and, when attachToParent is true, also receives
     * the inflated sheet.
     */
    public static ProductGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.product_group, parent, attachToParent);
    }
}
