/*
 * Gives the sold-out alert row its one icon-and-text view, found by id in the constructor, and
 * inflates the row through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/cart_sold_out_alert, the alert row of a cart with a sold-out line (SoldOutAlertViewHolder).
 */
public final class CartSoldOutAlertBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvAlertOutOfStock;

    /**
     * tvAlertOutOfStock is null if the inflated layout has no view with that id.
     */
    public CartSoldOutAlertBinding(View root) {
        super(root);
        tvAlertOutOfStock = root.findViewById(R.id.tvAlertOutOfStock);
    }

    /**
     * With attachToParent true the alert is added to parent, which must then be non-null.
     */
    public static CartSoldOutAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_sold_out_alert, parent, attachToParent);
    }
}
