package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CartTotalView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holder for the cart list layout with eleven view references.
 */
public abstract class CartListBinding extends ViewDataBinding {

	public static final int DEFAULT_FLAGS;

	static {
		DEFAULT_FLAGS = 0;
	}

	public final View divider;
	public final ElmerioIcons emptyIcon;
	public final NewEmptyStateView emptyState;
	/**
	 * Not final and not a constructor argument, so it stays null until set from outside.
	 */
	public LanguageWords languageWords;
	public final ElmerioTextView titleText;
	public final ConstraintLayout summaryLayout;
	public final CartTotalView cartTotal;
	public final RecyclerView list;
	public final ElmerioSwipeToRefreshLayout refreshLayout;
	public final CircularProgressIndicator loader;
	public final ConstraintLayout cartLayout;
	public final ConstraintLayout couponLayout;

	public CartListBinding(final Object bindingComponent, final View root, NewEmptyStateView emptyState, CartTotalView cartTotal, ConstraintLayout cartLayout, ConstraintLayout couponLayout, ConstraintLayout summaryLayout, CircularProgressIndicator loader, RecyclerView list, ElmerioSwipeToRefreshLayout refreshLayout, ElmerioTextView titleText, ElmerioIcons emptyIcon, View divider) {
		// The 0 means no observed fields are registered for this layout.
		super(root, 0, bindingComponent);
    this.emptyState = emptyState;
    this.cartTotal = cartTotal;
    this.cartLayout = cartLayout;
    this.couponLayout = couponLayout;
		this.summaryLayout = summaryLayout;
		this.loader = loader;
		this.list = list;
		this.refreshLayout = refreshLayout;
    this.titleText = titleText;
		this.emptyIcon = emptyIcon;
		this.divider = divider;
	}
}
