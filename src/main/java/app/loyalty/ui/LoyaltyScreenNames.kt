/*
 * Gives the loyalty screens their names for members of LoadingAction, the fragments' navigation
 * and action sending, the header, section and sheet bindings, and the two loyalty adapters. Each
 * extension forwards straight to the member it names, so setting a listener property sets the
 * adapter's own callback, and no copy is kept. Two ArticlesResult objects are declared here as
 * actions a screen can send. onLoyaltyTabSelected stores a tab position on the loyalty adapter,
 * and the ViewBuilders createTabView builds a plain theme-coloured text tab with a fresh view id
 * on every call.
 */
package app.loyalty.ui

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDirections
import android.view.View
import app.actions.LoadingAction
import app.databinding.LoyaltySectionBinding
import app.filters.dpToPixels
import app.filters.themeColor
import app.loyalty.ui2.LoyaltyAdapter
import app.loyalty.ui2.LoyaltyPointsAdapter2
import app.databinding.BaseIconListBinding
import com.elmerio.bases.BaseBottomSheetFragment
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

/**
 * toSecondParent is passed on unchanged to sendActionToParent.
 */
fun BaseFragment<*, *>.sendAction(action: ArticlesResult, toSecondParent: Boolean) = sendActionToParent(action, toSecondParent)

/**
 * The fragment form opens through openProductDetails; the sheet form below goes through
 * openProductSheet instead.
 */
fun BaseFragment<*, *>.openProductDetailsDefault(product: Product) = openProductDetails(product)

/** The cart's loyalty sheet opens a prize's product and navigates as the screens do. */
fun BaseBottomSheetFragment<*, *>.openProductDetailsDefault(product: Product) = BaseBottomSheetFragment.openProductSheet(this, product)

/**
 * args defaults to null, so a destination that takes no arguments needs only its id.
 */
fun BaseBottomSheetFragment<*, *>.navigateTo(destination: Int, args: Bundle? = null) = launchWithArgs(destination, args)

/** A screen's navigation by its graph's directions (an action and its arguments). */
fun BaseFragment<*, *>.navigateTo(directions: NavDirections) = navigateTo(directions.actionId, directions.arguments)

/**
 * This form of the cart's exchange-points navigation (CartFragmentActions kind 3):
 * [animation] names the store shell's container of the tabs' hosts, whose controller
 * findNavController already is, so the sheet opens from the cart as its other screens do.
 */
@Suppress("UNUSED_PARAMETER")
fun BaseFragment<*, *>.launchWithArgs(id: Int, args: Bundle?, animation: Int) = launchWithArgs(id, args)

/** The header's views as LoyaltyAdapter and LoyaltyTabsHolder name them. */
val BaseLoyaltyBinding.ivBanner get() = imageView
val BaseLoyaltyBinding.icon get() = iconView
val BaseLoyaltyBinding.container get() = headerLayout
/**
 * border and pointsContainer both return contentLayout, so styling one styles the other.
 */
val BaseLoyaltyBinding.border get() = contentLayout
val BaseLoyaltyBinding.pointsContainer get() = contentLayout
val BaseLoyaltyBinding.pointsText get() = labelView

/** A tab of the loyalty list chosen (DispatchLambda kind 23): the section shows that tab. */
fun LoyaltyProgramFragment.onLoyaltyTabSelected(position: Int) {
    // The chosen tab's position is stored unchanged as the adapter's spanCount; for example, the
    // third tab (position 2) sets 2.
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

/** Nothing to show on the cart's loyalty sheet, which closes. */
@Parcelize
object EmptyBrandItem : ArticlesResult()

/** The cart's loyalty sheet's views (IconListBinding2: its title, back arrow and list). */
val BaseIconListBinding.mrvPoints get() = itemsRecyclerView
/**
 * The sheet's close tap is set on the arrow's hit box view, arrowViewHitBox.
 */
val BaseIconListBinding.ibClose get() = arrowViewHitBox
val BaseIconListBinding.tv2 get() = title

/** The sheet's prizes adapter's callbacks as the cart's loyalty sheet names them. */
var LoyaltyPointsAdapter2.itemOnPointsClickListener
    get() = onPointsClicked
    set(value) { onPointsClicked = value }
/**
 * These two read and write the sheet adapter's onPointsClicked and onActionClicked directly.
 */
var LoyaltyPointsAdapter2.itemOnActionClickListener
    get() = onActionClicked
    set(value) { onActionClicked = value }

/** LoyaltyAdapter's callbacks as the loyalty screen names them. */
var LoyaltyAdapter.itemOnActionClickListener
    get() = onActionClicked
    set(value) { onActionClicked = value }
/**
 * The points callback has only this name, while onActionClicked has two, itemOnActionClickListener
 * and onPointSelected, so whichever of those is set last is called for both a row's action and a
 * chosen earning way.
 */
var LoyaltyAdapter.itemOnPointsClickListener
    get() = onPointsClicked
    set(value) { onPointsClicked = value }
/**
 * A prize's own tap, kept apart from the prize's action callback below.
 */
var LoyaltyAdapter.onPrizeItemListener
    get() = onPrizeClicked
    set(value) { onPrizeClicked = value }
var LoyaltyAdapter.onPrizeActionItemListener
    get() = onPrizeActionClicked
    set(value) { onPrizeActionClicked = value }
/** A way to earn points chosen on its how-to-earn sheet: the way's action, as its row's. */
var LoyaltyAdapter.onPointSelected
    get() = onActionClicked
    set(value) { onActionClicked = value }
/**
 * The login callback is separate from every action callback above.
 */
var LoyaltyAdapter.onLoginActionClicked
    get() = onLoginClicked
    set(value) { onLoginClicked = value }
