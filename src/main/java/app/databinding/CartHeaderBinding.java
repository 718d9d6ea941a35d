/*
 * Gives the cart header row its two text views, looked up once by id in the constructor, and
 * inflates the header through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/cart_header, the cart's header row (CartHeaderViewHolder): the item count and the total.
 */
public final class CartHeaderBinding extends ViewsOnlyBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvTotalTitle;
    public final com.elmerio.views.widgets.ElmerioTextView tvTotalAmount;

    /**
     * findViewById returns null for an id the inflated layout lacks, and the field then stays
     * null.
     */
    public CartHeaderBinding(View root) {
        super(root);
        tvTotalTitle = root.findViewById(R.id.tvTotalTitle);
        tvTotalAmount = root.findViewById(R.id.tvTotalAmount);
    }

    /**
     * When attachToParent is true the header is added to parent, which must then be non-null.
     */
    public static CartHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_header, parent, attachToParent);
    }
}
