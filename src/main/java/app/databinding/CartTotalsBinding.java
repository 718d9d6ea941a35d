/*
 * Holds the cart summary row's views as final fields fixed by the constructor: three price views,
 * their card container and a title. The single inflate method returns the binding DataBindingUtil
 * gives for R.layout.cart_totals.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;
import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the cart's summary row (CartTotalsViewHolder), named as the cart's adapter calls them:
 * the title, the products' total, the discount and the final total in their card (container);
 * OrderTotalsBinding binds them.
 */
public abstract class CartTotalsBinding extends ViewDataBinding {
    public final PriceView discountView;
    public final PriceView productsTotalView;
    public final LinearLayout container;
    public final PriceView totalView;
    public final ElmerioTextView tvSummaryTitle;

    /**
     * The parameter order is discount, products total, container, total, title, which is not the
     * order the class comment lists them in. Three parameters are PriceView, so swapping two of
     * them still compiles and shows a price in the wrong place.
     */
    protected CartTotalsBinding(Object _bindingComponent, android.view.View _root, PriceView discountView, PriceView productsTotalView, LinearLayout container, PriceView totalView, ElmerioTextView tvSummaryTitle) {
        super(_root, 0, _bindingComponent);
        this.discountView = discountView;
        this.productsTotalView = productsTotalView;
        this.container = container;
        this.totalView = totalView;
        this.tvSummaryTitle = tvSummaryTitle;
    }

    /**
     * With attachToRoot true the row joins root, which must then be non-null. A non-null root also
     * lends its layout parameters.
     */
    public static CartTotalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cart_totals, root, attachToRoot);
    }
}
