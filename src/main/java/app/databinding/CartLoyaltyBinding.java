package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.R;

/**
 * Binding of layout/cart_loyalty, the cart's loyalty row (LoyaltyItemViewHolder): the customer's points and the prize exchanged for them.
 */
public final class CartLoyaltyBinding extends ViewsOnlyBinding {
    public final android.widget.ImageView ivLoyalty;
    public final com.elmerio.views.widgets.ElmerioTextView tvLoyaltyTitle;
    public final com.elmerio.views.widgets.ElmerioTextView tvPoints;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvLoyaltyDetails;
    public final com.elmerio.views.widgets.ElmerioTextView tvLoyaltyPointsMessage;
    public final com.elmerio.views.widgets.ElmerioTextView tvCantUseLoyaltyPoints;

    public CartLoyaltyBinding(View root) {
        super(root);
        ivLoyalty = root.findViewById(R.id.ivLoyalty);
        tvLoyaltyTitle = root.findViewById(R.id.tvLoyaltyTitle);
        tvPoints = root.findViewById(R.id.tvPoints);
        tvLoyaltyDetails = root.findViewById(R.id.tvLoyaltyDetails);
        tvLoyaltyPointsMessage = root.findViewById(R.id.tvLoyaltyPointsMessage);
        tvCantUseLoyaltyPoints = root.findViewById(R.id.tvCantUseLoyaltyPoints);
    }

    public static CartLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_loyalty, parent, attachToParent);
    }
}
