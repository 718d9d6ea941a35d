/*
 * Turns each action the RalbeZa screen receives into a UI change or a call on the fragment, its
 * view model, its shared cart and user stores, or the hosting activity. Deep links are matched by
 * type and opened through navigateTo inside nav_host_fragment. Cart, favorites and checkout
 * actions check sign-in state or refresh the cart. View actions toggle the bottom navigation,
 * toolbar, title, icons, cart badge and ad banner. The function keeps no state of its own:
 * everything it reads or writes lives on the fragment, and view steps do nothing through the
 * null-safe calls once the binding is null.
 */
package app.ralbeza

import app.base.state.ArticlesResult
import app.actions.IconVisibilityAction
import app.actions.MessageWrapper
import app.actions.ScreenChangedAction
import app.actions.ScreenType
import app.actions.SecondaryIconVisibilityAction
import app.actions.SetTitleAction
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import app.productscategory.events.ProductsCategoryArguments as ProductsArguments
import androidx.core.os.bundleOf
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import app.filters.animateHeight
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.Brand
import com.elmerio.models.DeepLinking
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.filters.dpToPixels
import app.filters.resolveColor
import app.filters.setOnClick
import app.actions.ResetSignIn
import app.actions.AddBookingProductToCartAction
import app.actions.CartEmptyEvent
import app.actions.ClearCartAction
import app.actions.GetLatestCartIdAction
import app.actions.HideAdsAction
import app.actions.LoadingState
import app.actions.MainActionResetCounter
import app.actions.NavigateFromDeepLinkingAction
import app.actions.NavigateToCheckoutAction
import app.actions.NavigateToHomePageAction
import app.actions.NavigateToPageAction
import app.actions.OnAddOrDeleteFavoritesAction
import app.actions.OnFavoritesSuccessAction
import app.actions.OpenNotifyMeSheetAction
import app.actions.PostQuickAddToCartAction
import app.actions.RefreshUserDataAction
import app.actions.SelectHomePageAction
import app.actions.ShowAdsAction
import app.actions.ToggleBottomNavShadowAction
import app.actions.ViewPushRemoteAction
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.models.Page

/**
 * Handles RalbeZaFragment action chain.
 */
fun handleAction(fragment: RalbeZaFragment, action: ArticlesResult) {
    // This is a statement `when`, so an action type with no branch here is ignored without error.
    when (action) {
        is NavigateFromDeepLinkingAction -> {
            // Pairs the link's id with the link itself; most branches route by id, while CART and
            // ARTICLE read decodeId instead.
            val (id, model) = action.deepLinking.id to action.deepLinking
            when (model.type) {
                // A product link opens details from a Product built from the id alone.
                DeepLinking.DeepLinkType.PRODUCT -> fragment.openProductDetails(Product(id), R.id.nav_host_fragment)
                DeepLinking.DeepLinkType.CART -> {
                    // Passes the link's decoded id and its checkout URL to fetchCart, with both
                    // flag arguments set to true.
                    fragment.fetchCart(model.decodeId, true, model.checkoutUrl, true)
                }

                DeepLinking.DeepLinkType.CATEGORY -> {
                    // Sends ScreenChangedAction(NONE) to the parent before pushing the category's
                    // product list.
                    fragment.sendActionToParent(ScreenChangedAction(ScreenType.NONE), false)
                    fragment.navigateTo(
                        R.id.action_ralbeZaFragment_to_productsFragment,
                        ProductsArguments.createArguments(
                            argItemId = id.toString(),
                            languageWords = fragment.languageWords
                        ),
                        R.id.nav_host_fragment
                    )
                }

                // The title joins the rating phrase with the id: for id 42 and a "rate_order"
                // phrase of "Rate order", it reads "Rate order #42".
                DeepLinking.DeepLinkType.REVIEW -> {
                    fragment.navigateTo(
                        R.id.action_ralbeZaFragment_to_writeRatingFragment,
                        bundleOf(
                            "arg_rating" to id,
                            "arg_title" to "${fragment.languageWords.pages.rating["rate_order"]} #$id"
                        ),
                        R.id.nav_host_fragment
                    )
                }

                // A static page gets its id as a string and an empty title.
                DeepLinking.DeepLinkType.PAGE -> fragment.navigateTo(
                    R.id.action_ralbeZaFragment_to_staticPagesFragment, bundleOf(
                        "arg_title" to "",
                        "page_id" to "$id"
                    ),
                    R.id.nav_host_fragment
                )

                DeepLinking.DeepLinkType.TAG -> fragment.navigateTo(
                    R.id.action_ralbeZaFragment_to_productsFragment,
                    ProductsArguments.createArguments(
                        argTagId = id,
                        languageWords = fragment.languageWords
                    ),
                    R.id.nav_host_fragment
                )

                DeepLinking.DeepLinkType.BRAND -> {
                    // The Brand is built from the id alone, so its name may be null; the title
                    // then falls back to an empty string.
                    val brand = Brand(id)
                    fragment.navigateTo(
                        R.id.action_ralbeZaFragment_to_brandFragment, bundleOf(
                            "brand" to brand,
                            "arg_title" to (brand.name ?: "")
                        ),
                        R.id.nav_host_fragment
                    )
                }

                // Article links read decodeId rather than the numeric id used by the other
                // branches.
                DeepLinking.DeepLinkType.ARTICLE -> fragment.navigateTo(
                    R.id.action_ralbeZaFragment_to_articleFragment, bundleOf(
                        "arg_title" to "",
                        "article_id" to model.decodeId
                    ),
                    R.id.nav_host_fragment
                )

                DeepLinking.DeepLinkType.HOME -> {
                    // Passes SelectHomePageAction to the fragment's own handleAction instead of
                    // setting the bottom tab directly here.
                    fragment.handleAction(SelectHomePageAction)
                }

                // Offers reuse the products screen with the literal item id "offers" instead of a
                // category id.
                DeepLinking.DeepLinkType.OFFERS -> fragment.navigateTo(
                    R.id.action_ralbeZaFragment_to_productsFragment,
                    ProductsArguments.createArguments(
                        argItemId = "offers",
                        languageWords = fragment.languageWords
                    ),
                    R.id.nav_host_fragment
                )

                DeepLinking.DeepLinkType.EXTERNAL_COUPON -> {
                    // The same deep-link action goes back to the view model after 500 ms on the
                    // main looper, so it is handled outside this call rather than re-entering it:
                    // the view model applies the link's coupon to the cart.
                    Handler(Looper.getMainLooper()).postDelayed({ fragment.getViewModel().dispatchAction(action) }, 500)
                }

                else -> {}
            }
        }

        is SelectHomePageAction -> fragment.binding?.bottomNavigationView?.selectedItemId = R.id.home_page

        // A page a screen inside a tab asks for: a category's products open in that tab (the
        // categories screen's), search and the QR scanner over the store.
        is ViewPushRemoteAction -> when (val page = action.page) {
            is Page.ProductsList, is Page.CategoryDetails -> {
                // A ProductsList resolves on the left side of the elvis, so the cast to
                // CategoryDetails is reached only for that type. A null data.id gives a null
                // argItemId. If the primary navigation fragment is not a NavHostFragment, nothing
                // navigates.
                val data = (page as? Page.ProductsList)?.page ?: (page as Page.CategoryDetails).page
                (fragment.childFragmentManager.primaryNavigationFragment as? NavHostFragment)?.navController?.navigate(
                    R.id.productsCategoryController,
                    ProductsArguments.createArguments(argTitle = data.title, argItemId = data.id?.toString(), languageWords = fragment.languageWords)
                )
            }
            is Page.Search -> fragment.navigateTo(R.id.searchFragment)
            is Page.QrScanner -> fragment.navigateTo(R.id.qrCodeScannerFragment)
            else -> {}
        }

        is NavigateToHomePageAction -> {
            // The first bottom tab's item is the home graph's id (the store's tabs start with home).
            fragment.binding?.bottomNavigationView?.selectedItemId = R.id.home_page
            // With resetGraph set, resetMainGraph runs 100 ms later on the main looper, on a later
            // pass than the tab selection above.
            if (action.resetGraph) Handler(Looper.getMainLooper()).postDelayed({ fragment.resetMainGraph() }, 100)
        }

        is GetLatestCartIdAction -> fragment.getViewModel().getLatestCartId(action.shouldAssign)

        is CartEmptyEvent -> fragment.getViewModel().handleCartEmpty()

        is RefreshUserDataAction -> fragment.getViewModel().refreshUserData()

        is LoadingState -> {
            // Without a binding or menu, menuItemCart stays null and the whole badge step is
            // skipped.
            val menu = fragment.binding?.bottomNavigationView?.menu
            var menuItemCart: MenuItem? = null
            if (menu != null) {
                // the last item titled "Cart" holds the badge
                for (index in 0 until menu.size()) {
                    val item = menu.getItem(index)
                    // Matches on the condensed title, not the item id, and the loop does not stop
                    // early, so a later match replaces an earlier one.
                    if (item.titleCondensed == "Cart") {
                        menuItemCart = item
                    }
                }
            }
            if (menuItemCart != null) {
                val itemId = menuItemCart.itemId
                fragment.binding?.bottomNavigationView?.let { navigationView ->
                    val badge = navigationView.getOrCreateBadge(itemId)
                    badge.isVisible = true
                    fragment.binding?.root?.let {
                        // The color is resolved through the root view's context, so it is applied
                        // only while the root exists.
                        badge.backgroundColor = it.context.resolveColor(R.color.cart_badge_background)
                    }
                    badge.badgeTextColor = Color.WHITE
                    // Offsets are converted from dp, so the badge keeps the same visual position
                    // at every screen density.
                    badge.verticalOffset = dpToPixels(6f)
                    badge.horizontalOffset = dpToPixels(4f)

                    // A missing cart counts as 0. For a count of 3 the badge shows 3; for 0 the
                    // badge just made visible is removed again.
                    val count = fragment.cartShared.getCart()?.count ?: 0
                    if (count > 0) {
                        badge.number = count
                    } else {
                        fragment.binding?.bottomNavigationView?.removeBadge(itemId)
                    }
                }
            }
        }

        is MainActionResetCounter -> fragment.fetchCart()

        is ClearCartAction -> {
            // Clears the locally shared cart first, so the fetch that follows starts from an empty
            // local state.
            fragment.cartShared.clearCart()
            fragment.fetchCart()
        }

        is NavigateToCheckoutAction -> if (action.url.isNotEmpty()) {
            // The third argument is passed as null. Closing the sheet invalidates the cart, and a
            // successful payment fetches it again.
            PaymentSheetFragment.newInstance(
            action.url, action.withGenerateNewCart, null
        ).apply {
            closeDialog = fragment::invalidateCart
            successListener = { fragment.fetchCart() }
        }.show(fragment.childFragmentManager, PaymentSheetFragment::class.java.simpleName)
        }
        else {
            // An empty checkout URL shows no sheet and forces a cart refresh instead: fetchCart
            // always asks the server.
            fragment.fetchCart()
        }

        is NavigateToPageAction -> fragment.navigateTo(R.id.action_ralbeZaFragment_to_pageFragment)

        is SetTitleAction -> fragment.binding?.tvTile?.apply {
            // The title view is made visible each time a title arrives; no branch here hides it
            // again.
            visibility = View.VISIBLE
            text = action.title
        }

        is PostQuickAddToCartAction -> {
            // Quick buy adds exactly one unit; otherwise (a card's add-to-cart button) the view
            // model's changeWishlistItem adds it.
            if (action.isQuickBuy) fragment.getViewModel().addToCart(action.productId, 1)
            else fragment.getViewModel().changeWishlistItem(action.productId)
        }

        is AddBookingProductToCartAction -> {
            // Booking items need a signed-in user; otherwise the activity receives ResetSignIn and
            // nothing is added.
            if (fragment.userShared.isLoggedIn()) {
                fragment.getViewModel().addBookingProductToCart(action.productId)
            } else {
                fragment.sendActionToActivity(ResetSignIn)
            }
        }

        is OnAddOrDeleteFavoritesAction -> {
            // Favorites follow the same sign-in rule as booking.
            if (fragment.userShared.isLoggedIn()) {
                fragment.getViewModel().onAddOrDeleteFavorite(action.productId, action.isAddToFavorites)
            } else {
                fragment.sendActionToActivity(ResetSignIn)
            }
        }

        is OnFavoritesSuccessAction -> fragment.sendActionToActivity(
            MessageWrapper(
                if (action.isAddToFavorites) fragment.languageWords.pages.products["add_to_wishlist"] as String?
                else fragment.languageWords.pages.products["remove_from_wishlist"] as String?
            )
        )

        is OpenNotifyMeSheetAction -> {
            // Signed-out users get the notify-me sheet with the product, option and notifyMe data,
            // while signed-in users register through the view model directly.
            if (!fragment.userShared.isLoggedIn()) {
                NotifyMeSheetFragment.newInstance(action.productId, action.optionId, action.notifyMe)
                    .show(fragment.childFragmentManager, NotifyMeSheetFragment::class.java.simpleName)
            } else {
                fragment.getViewModel().notifyMe(action.productId, action.optionId)
            }
        }

        is ScreenChangedAction -> when (action.screenType) {
            ScreenType.PRODUCT_DETAILS -> {
                // Product details hide the bottom navigation; every other screen type shows it
                // again in the else branch.
                ParcelableEntry.toggleBottomNavigation(fragment, false)
                val type = fragment.appData.componentsStyle?.productDetails?.type
                // The toolbar is hidden only for DefaultDesign and NewDesign. Any other value,
                // including a null style, leaves it visible.
                fragment.binding?.toolbarLayout?.visibility =
                    if (type == ComponentsStyle.ProductDetailsType.DefaultDesign || type == ComponentsStyle.ProductDetailsType.NewDesign) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }

            else -> ParcelableEntry.toggleBottomNavigation(fragment, true)
        }

        is IconVisibilityAction -> fragment.binding?.icon?.apply {
            visibility = if (action.isVisible) View.VISIBLE else View.GONE
            // Without a configured icon color, 0xFFFFFFFF is used; toInt turns it into -1, which
            // is opaque white in ARGB.
            setTextColor((fragment.appData.appBar?.iconsColor ?: 0xFFFFFFFFL).toInt())
            // Every action re-sets the listener, so only the latest click handler stays on the
            // icon.
            setOnClick { fragment.activity?.onBackPressed() }
        }

        is SecondaryIconVisibilityAction -> fragment.binding?.secondaryIcon?.apply {
            visibility = if (action.isVisible) View.VISIBLE else View.GONE
            setTextColor((fragment.appData.appBar?.iconsColor ?: 0xFFFFFFFFL).toInt())
            setOnClick {
                // Sign-in is checked when the icon is tapped, not when this action is handled.
                if (fragment.userShared.isLoggedIn()) {
                    fragment.navigateTo(R.id.action_ralbeZaFragment_to_writeRatingFragment)
                } else fragment.navigateTo(R.id.action_ralbeZaFragment_to_loginFragment)
            }
        }

        is ShowAdsAction -> fragment.binding?.adsStub?.apply {
            // The listener is set before inflate so the first inflation fills the ads and wires
            // the tap. Later actions only call setData on the existing view, so the click handler
            // is attached once.
            setOnInflateListener { _, inflated ->
                inflated.findViewById<AppAdsView>(R.id.app_ads_view)?.setData(action.ads)
                // A tap opens what the ad points to (its link, or a screen as a deep link would).
                inflated.findViewById<AppAdsView>(R.id.app_ads_view)?.onAdClick = { openAd(fragment, it) }
            }
            if (isInflated) {
                root?.findViewById<AppAdsView>(R.id.app_ads_view)?.setData(action.ads)
            } else {
                // Inflating fires the listener above.
                viewStub?.inflate()
            }
        }

        // A page's ad tapped (the product page's toolbar): what it points to opens.
        is app.actions.OpenAdAction -> openAd(fragment, action.ad)

        is HideAdsAction -> fragment.binding?.adsStub?.root
            ?.findViewById<AppAdsView>(R.id.app_ads_view)
            ?.let { it.binding.adContainer.animateHeight(false) }

        is ToggleBottomNavShadowAction -> {
            if (action.removeShadow) {
                // Applies elevation 9 when removeShadow is set and 8 otherwise.
                fragment.binding?.bottomNavLayout?.elevation = 9f
            } else {
                fragment.binding?.bottomNavLayout?.elevation = 8f
            }
        }
    }
}
