/*
 * Wraps a loyalty prize row's root and finds its icon and points views by id; inflate builds one
 * with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/** Binding of layout/product_loyalty_prize, the product page's loyalty prize row: an icon and the prize's points. */
public final class LoyaltyPrizeBinding extends ViewsOnlyBinding {
    public final ElmerioIcons iconView;
    public final ElmerioTextView pointsView;

    public LoyaltyPrizeBinding(View root) {
        super(root);
        // The fields take other names than their ids: iconView is prizeIcon and pointsView is
        // prizePoints in the layout.
        iconView = root.findViewById(R.id.prizeIcon);
        pointsView = root.findViewById(R.id.prizePoints);
    }

    public static LoyaltyPrizeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.product_loyalty_prize, null, false);
    }
}
