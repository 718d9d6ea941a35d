package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views of the cart's summary row (CartTotalsViewHolder), named as the cart's adapter calls them:
 * the title, the products' total, the discount and the final total; CartTotalsBindingImpl binds
 * them.
 */
public abstract class CartTotalsBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvSummaryTitle;
    public final com.elmerio.views.PriceRowView productsTotalView;
    public final com.elmerio.views.PriceRowView discountView;
    public final com.elmerio.views.PriceRowView totalView;

    protected CartTotalsBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView tvSummaryTitle, com.elmerio.views.PriceRowView productsTotalView, com.elmerio.views.PriceRowView discountView, com.elmerio.views.PriceRowView totalView) {
        super(_root, 0, _bindingComponent);
        this.tvSummaryTitle = tvSummaryTitle;
        this.productsTotalView = productsTotalView;
        this.discountView = discountView;
        this.totalView = totalView;
    }

    public static CartTotalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_totals, root, attachToRoot);
    }

    public static CartTotalsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_totals, null, false);
    }
}
