/*
 * Gives a prize's page its names for the terms binding's views and for helpers of colour, sizing,
 * backgrounds, dividers, tabs and navigation, each of which forwards to an app member.
 * createTabView is the one builder here: it makes an ElmerioTextWithIconView that carries a fixed
 * id along with the tab's title and icon.
 */
package app.loyalty.ui

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.state.ArticlesResult
import app.databinding.LoyaltyTermsBinding
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.themeColor
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioTextWithIconView

/*
 * The names a prize's page (LoyaltyPrizeDetailsFragment) calls for what the app holds under
 * other names.
 */

val LoyaltyTermsBinding.separatorDetailsBottom get() = bottomDivider
val LoyaltyTermsBinding.separatorTlPrizes get() = topDivider
val LoyaltyTermsBinding.tlPrizes get() = tabs
val LoyaltyTermsBinding.rvPrizeDetails get() = termsList
/**
 * The minimum order amount and the maximum coupon amount fill the binding's first and second
 * cells, in that order.
 */
val LoyaltyTermsBinding.termsMinOrderAmount get() = firstCell
val LoyaltyTermsBinding.termsMaxCouponAmount get() = secondCell
val LoyaltyTermsBinding.layoutTermsConditions get() = bottomLayout

/**
 * toSecondParent is passed on unchanged to sendActionToParent.
 */
fun BaseFragment<*, *>.dispatchAction(action: ArticlesResult, toSecondParent: Boolean) = sendActionToParent(action, toSecondParent)

/**
 * Resolves a colour resource through this view's context, so that context's theme applies.
 */
fun View.colorCompat(color: Int) = ContextCompat.getColor(context, color)

fun getPrimaryColor() = themeColor

/**
 * The receiver is the amount and unit is what it is measured in; applyDimension turns that into
 * the size it returns.
 */
fun Float.toPx(unit: DimensionUnit) = applyDimension(this, unit)

/**
 * Only the corner radius and fill are given; the other gradient options keep ViewFactory's
 * defaults.
 */
fun ViewFactory.setBackground(cornerRadius: Float, fillColor: Int) =
    createGradientDrawable(cornerRadius = cornerRadius, fillColor = fillColor)

/** The line between the rows of a prize's lists. */
fun DecorationItem(context: Context) = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

/** A tab of a prize's page: its title and icon, in the view (R.id.view_7f0a080d) its tab listener (ui.TabStyleListener kind 3) styles. */
fun createTabView(context: Context, title: String?, icon: String) = ElmerioTextWithIconView(context).apply {
    // Every tab built here carries this same id, which the tab listener relies on to find the view
    // it styles.
    id = R.id.view_7f0a080d
    setTitle(title)
    setIcon(icon)
}

/** A product row of a prize's page opens the product's page. */
fun BaseFragment<*, *>.navigateToProductDetails(product: Product) = openProductDetails(product)
