package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the order_totals layout; OrderTotalsBinding binds them. */
public abstract class CartTotalsBinding extends ViewDataBinding {
    public final com.elmerio.features.store.orders.sections.PriceView discountPrice;
    public final com.elmerio.features.store.orders.sections.PriceView discountText;
    public final android.widget.LinearLayout discountContainer;
    public final com.elmerio.features.store.orders.sections.PriceView totalText;
    public final com.elmerio.views.widgets.ElmerioTextView subtotalText;

    protected CartTotalsBinding(Object _bindingComponent, android.view.View _root, com.elmerio.features.store.orders.sections.PriceView discountPrice, com.elmerio.features.store.orders.sections.PriceView discountText, android.widget.LinearLayout discountContainer, com.elmerio.features.store.orders.sections.PriceView totalText, com.elmerio.views.widgets.ElmerioTextView subtotalText) {
        super(_root, 0, _bindingComponent);
        this.discountPrice = discountPrice;
        this.discountText = discountText;
        this.discountContainer = discountContainer;
        this.totalText = totalText;
        this.subtotalText = subtotalText;
    }

    public static CartTotalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.order_totals, root, attachToRoot);
    }

    public static CartTotalsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.order_totals, null, false);
    }
}
