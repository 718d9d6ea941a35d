package app.loyalty.ui

import android.content.Context
import android.view.View
import app.actions.LoadingAction
import app.databinding.LoyaltySectionBinding
import app.filters.dpToPixels
import app.filters.themeColor
import app.loyalty.ui2.LoyaltyAdapter
import app.views.ViewBuilders
import app.base.state.ArticlesResult
import app.databinding.BaseLoyaltyBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.Product
import kotlinx.parcelize.Parcelize

/*
 * The names the loyalty screens call for what the base API and the header's binding hold under
 * other names.
 */

/** A request's end: the pull-to-refresh spinner stops. */
val LoadingAction.isRefreshing: Boolean get() = isLoading

fun BaseFragment<*, *>.sendAction(action: ArticlesResult, toSecondParent: Boolean) = sendActionToParent(action, toSecondParent)

fun BaseFragment<*, *>.openProductDetailsDefault(product: Product) = openProductDetails(product)

/** The header's views as LoyaltyAdapter and LoyaltyTabsHolder name them. */
val BaseLoyaltyBinding.ivBanner get() = imageView
val BaseLoyaltyBinding.icon get() = iconView
val BaseLoyaltyBinding.container get() = headerLayout
val BaseLoyaltyBinding.border get() = contentLayout
val BaseLoyaltyBinding.pointsContainer get() = contentLayout
val BaseLoyaltyBinding.pointsText get() = labelView

/** A tab of the loyalty list chosen (DispatchLambda kind 23): the section shows that tab. */
fun LoyaltyProgramFragment.onLoyaltyTabSelected(position: Int) {
    val spanCount = position
    val fragment = this
    fragment.loyaltyAdapter.spanCount = spanCount
    // Only item 1 is refreshed when the span count changes.
    fragment.loyaltyAdapter.notifyItemChanged(1)
}

/** An exchange's analytics event (LoyaltyResponseHandler); no screen acts on it. */
@Parcelize
object AnalyticsEvents : ArticlesResult()

/** The section's views as LoyaltySectionHolder names them. */
val LoyaltySectionBinding.tbPrizes get() = tabView
val LoyaltySectionBinding.tvSectionTitle get() = titleView

/** A prizes tab's title (the icon font has no glyphs here, so the title alone). */
@Suppress("UNUSED_PARAMETER")
fun ViewBuilders.createTabView(context: Context, title: String, icon: String) =
    createTextView(context, title, id = View.generateViewId(), textColorValue = themeColor, paddingHorizontal = 12f.dpToPixels)

/** LoyaltyAdapter's callbacks as the loyalty screen names them. */
var LoyaltyAdapter.itemOnActionClickListener
    get() = onActionClicked
    set(value) { onActionClicked = value }
var LoyaltyAdapter.itemOnPointsClickListener
    get() = onPointsClicked
    set(value) { onPointsClicked = value }
var LoyaltyAdapter.onPrizeItemListener
    get() = onPrizeClicked
    set(value) { onPrizeClicked = value }
var LoyaltyAdapter.onPrizeActionItemListener
    get() = onPrizeActionClicked
    set(value) { onPrizeActionClicked = value }
var LoyaltyAdapter.onLoginActionClicked
    get() = onLoginClicked
    set(value) { onLoginClicked = value }
