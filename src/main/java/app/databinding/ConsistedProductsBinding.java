package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/consisted_products, the product page's product group row
 * (ConsistedProductsViewHolder): the group's title and the entry that shows its products.
 */
public final class ConsistedProductsBinding extends ViewsOnlyBinding {
    public final ElmerioTextView titleText;
    public final ElmerioTextView browseText;

    public ConsistedProductsBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.groupTitle);
        browseText = root.findViewById(R.id.groupBrowse);
    }

    public static ConsistedProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.consisted_products, parent, attachToParent);
    }
}
