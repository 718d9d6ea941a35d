/*
 * Gives the offer summary row its single text view, found by id when the binding is built, and
 * inflates the row through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/cart_offer_summary, the summary row of the cart's offer (OfferSummaryViewHolder).
 */
public final class CartOfferSummaryBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvOfferSummary;

    /**
     * tvOfferSummary is null if the inflated layout holds no view with that id.
     */
    public CartOfferSummaryBinding(View root) {
        super(root);
        tvOfferSummary = root.findViewById(R.id.tvOfferSummary);
    }

    /**
     * parent may be null only while attachToParent is false.
     */
    public static CartOfferSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_offer_summary, parent, attachToParent);
    }
}
