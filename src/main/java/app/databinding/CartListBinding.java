/*
 * Abstract data-binding holder for a cart screen layout: it keeps sixteen views, namely the list,
 * pull-to-refresh, loading indicator, empty state, totals, coupon area and the free-shipping bar
 * parts, plus a LanguageWords reference, and inflates layout cart_list through DataBindingUtil. It
 * binds nothing itself; a subclass passes the views in constructor order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CartTotalView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holder for the cart list layout (CartFragment), its views named as the cart screen calls
 * them: the list, the total bar, the empty state, the loading view and the free-shipping bar.
 */
public abstract class CartListBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
	}

	public final View divider;
	public final ElmerioIcons emptyIcon;
	public final NewEmptyStateView emptyStateView;
	/**
	 * Public and non-final with no setter here, so assigning it schedules no rebind on its own.
	 */
	public LanguageWords languageWords;
	public final ElmerioTextView titleText;
	public final ConstraintLayout summaryLayout;
	public final CartTotalView cartTotalView;
	public final RecyclerView rvCart;
	public final ElmerioSwipeToRefreshLayout swipeRefresh;
	public final CircularProgressIndicator loadingView;
	public final ConstraintLayout layoutCart;
	public final ConstraintLayout couponLayout;
	public final View layoutFreeShipping;
	public final View freeShippingBackground;
	public final ElmerioTextView tvFreeShipping;
	public final ElmerioIcons iconFreeShipping;
	public final LinearProgressIndicator progressFreeShipping;

	/**
	 * Several parameters share a type (three ConstraintLayouts, three plain Views, two
	 * ElmerioTextViews, two ElmerioIcons), so a caller that swaps two of them still compiles yet
	 * binds the wrong view; the order starts emptyStateView, cartTotalView, layoutCart,
	 * couponLayout, summaryLayout and differs from the field order.
	 */
	public CartListBinding(final Object bindingComponent, final View root, NewEmptyStateView emptyStateView, CartTotalView cartTotalView, ConstraintLayout layoutCart, ConstraintLayout couponLayout, ConstraintLayout summaryLayout, CircularProgressIndicator loadingView, RecyclerView rvCart, ElmerioSwipeToRefreshLayout swipeRefresh, ElmerioTextView titleText, ElmerioIcons emptyIcon, View divider, View layoutFreeShipping, View freeShippingBackground, ElmerioTextView tvFreeShipping, ElmerioIcons iconFreeShipping, LinearProgressIndicator progressFreeShipping) {
		super(root, 0, bindingComponent);
    this.emptyStateView = emptyStateView;
    this.cartTotalView = cartTotalView;
    this.layoutCart = layoutCart;
    this.couponLayout = couponLayout;
		this.summaryLayout = summaryLayout;
		this.loadingView = loadingView;
		this.rvCart = rvCart;
		this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
		this.emptyIcon = emptyIcon;
		this.divider = divider;
		this.layoutFreeShipping = layoutFreeShipping;
		this.freeShippingBackground = freeShippingBackground;
		this.tvFreeShipping = tvFreeShipping;
		this.iconFreeShipping = iconFreeShipping;
		this.progressFreeShipping = progressFreeShipping;
	}

	/** Inflates layout/cart_list, bound by CartListBindingImpl. */
	public static CartListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The generic result is cast to CartListBinding on return, so cart_list must map to a
		// subclass of it.
		return DataBindingUtil.inflate(inflater, R.layout.cart_list, parent, attachToParent);
	}
}
