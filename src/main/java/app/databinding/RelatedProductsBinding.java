/*
 * Holds a related-products row's title and offers list, found by id once the shared base has
 * tagged the root and requested the first rebind. Nothing is bound from data, so the adapter fills
 * both views itself.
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
 * Binding of layout/related_products, the product page's other offers' row
 * (RelatedProductsViewHolder): its title and the list of the offers.
 */
public final class RelatedProductsBinding extends ViewsOnlyBinding {
    public final ElmerioTextView titleText;
    public final RecyclerView offersList;

    public RelatedProductsBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.relatedOffersTitle);
        offersList = root.findViewById(R.id.relatedOffersList);
    }

    /** Inflates the row without a parent, as the product page's adapter makes it. */
    public static RelatedProductsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, so the hosting list
        // gives the row its layout params. The generic result is cast to this class here, so a
        // different binding mapped to related_products would throw ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.related_products, null, false);
    }
}
