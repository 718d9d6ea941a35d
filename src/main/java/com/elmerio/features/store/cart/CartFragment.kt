/*
 * Shows the shopping cart and reacts to the view model's results. onResume asks the view model for
 * offers and then for the cart, and each result comes back through handleAction. handleAction
 * fills the free-shipping bar, the item list, the totals and the empty state. Adapter and
 * total-view callbacks either call the view model directly or open a bottom sheet, and most sheets
 * reload the cart when they close. Some state carries over from one action to a later one: the
 * last cart model, the offers, the coupon and a special-price quote.
 */
package com.elmerio.features.store.cart

import com.elmerio.features.mainActivity.MainActivity
import app.events.AnalyticsEvents
import app.base.state.ArticlesResult
import app.actions.LoadingAction
import app.actions.SetTitleAction
import app.cart.actions.CartFragmentActions
import app.cart.actions.CartFragmentCallbacks
import app.cart.actions.CartTotalActions
import app.cart.actions.CouponPlaceholderError
import app.cart.actions.RedeemLoyaltyPrize
import app.cart.actions.EmptyCheckoutState
import app.cart.actions.EmptyOffer
import app.cart.actions.GetCartItemsFailure
import app.cart.actions.GetCartItemsSuccess
import app.cart.actions.GetProductOffers
import app.cart.actions.OnOffersSuccess
import app.cart.actions.PostAddCouponSuccess
import app.cart.actions.RequestSpecialPriceSuccess
import cart.CartItemsAdapter
import app.databinding.CartListBinding
import com.elmerio.utils.SpacingItemDecoration
import components.ToastType as SortOrder
import app.actions.CartEmptyEvent
import app.actions.ClearCartAction
import app.actions.NavigateToCheckoutAction
import app.storage.BranchShared
import app.storage.CartCounter
import app.storage.UserCurrency
import app.storage.UserSession
import app.filters.DimensionUnit
import app.filters.filterOffers
import app.filters.resolveColor as getColorCompat
import app.filters.themeColor
import app.filters.setOnClick as onClickThrottle
import app.filters.dpToPixels
import app.filters.fromHtml
import app.filters.ViewFactory
import app.filters.applyFont as setFontTypeface
import app.filters.setMargins
import app.filters.applyDimension
import app.filters.shouldRemoveTopPadding
import androidx.core.view.updatePadding as setPaddings
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import handlers.ProductActionCallback
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
import com.elmerio.models.ProductDetails
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.CustomToast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import com.elmerio.R

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment<CartListBinding, CartViewModel>() {
    @Inject lateinit var analyticsEvents: AnalyticsEvents
    /**
     * Set by OnOffersSuccess and handed to the adapter on every cart load; until offers arrive,
     * the adapter gets an empty list.
     */
    private var offers: ArrayList<OfferModel>? = null
    /**
     * Stored by RequestSpecialPriceSuccess and read by EmptyOffer, which checks isInitialized
     * first because no quote may have been stored yet.
     */
    private lateinit var requestPriceQuote: RequestPriceQuote
    @Inject lateinit var languageWords: LanguageWords
    // The store's payment methods for the cart's footer; nothing fills them yet.
    var paymentMethodsShared: ArrayList<Any> = arrayListOf()
    @Inject lateinit var userShared: UserSession
    @Inject lateinit var appData: AppData
    @Inject lateinit var userCurrency: UserCurrency
    @Inject lateinit var branchShared: BranchShared
    @Inject lateinit var cartIdShared: CartCounter
    @Inject lateinit var appSettings: AppSetting
    /**
     * The last cart received, which the checkout sheet gets as an argument; an empty CartModel is
     * sent when nothing has loaded.
     */
    var cartModel: CartModel? = null
    /**
     * Reset to false before reloads started by pull-to-refresh or by the payment sheet's dismiss
     * and continue.
     */
    var isCartLoaded = false
    /**
     * Read once, on first use, so this fragment instance keeps using the currency symbol it saw
     * first.
     */
    private val currencyCode by lazy { userCurrency.currencySymbol() }
    private val cartAdapter: CartItemsAdapter
    /**
     * Holds the last non-null coupon from a loaded cart; its name goes into the view_promotion
     * analytics event.
     */
    private var coupon: CartModel.Coupon = CartModel.Coupon()
    @get:JvmName("viewModelDelegate")
    private val cartViewModel: CartViewModel by viewModels()

    /**
     * The adapter is built here, before any view exists, so onViewReady can attach it and
     * handleAction can update it.
     */
    init {
        cartAdapter = CartItemsAdapter()
        // RecyclerView lets stable ids be turned on only before the adapter has observers, which
        // means before it is attached in onViewReady.
        cartAdapter.setHasStableIds(true)
    }

    /** A guest's checkout or special price asks for sign-in first (CartTotalActions). */
    fun showLoginSheet() {
        val loginSheet = HostLoginSheetFragment()
        // When the sheet reports dismissal, the cart reloads so the screen reflects whatever
        // session state the sheet left.
        loginSheet.onDismissCallback = { getViewModel().loadCart() }
        // Signed in, the checkout or special price that asked for it goes on (CartFragmentActions 7).
        loginSheet.onLoggedIn = { CartFragmentActions(this, 7)() }
        loginSheet.show(childFragmentManager, "HostLoginSheetFragment")
    }

    /** Hands [action] to the screen that holds the cart, as sendActionToParent. */
    fun sendAction(action: ArticlesResult, isNeedToSendToSecondParent: Boolean) =
        sendActionToParent(action, isNeedToSendToSecondParent)

    private fun onDiscountApplied(discount: OfferModel.OfferDetails.Discount) {
        getViewModel().loadCart()
    }

    override fun getViewModel(): CartViewModel {
        return cartViewModel
    }

    /**
     * The base handling runs first; afterwards each result type updates this screen.
     */
    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.swipeRefresh?.isRefreshing = action.isLoading
            is GetCartItemsSuccess -> {
                // A null item list counts as empty, so the list and total bar are hidden and the
                // empty state is shown.
                binding?.loadingView?.visibility = View.GONE
                cartModel = action.cartItems
                binding?.cartTotalView?.visibility =
                    if (action.cartItems.items?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding?.emptyStateView?.visibility =
                    if (action.cartItems.items?.isNotEmpty() == true) View.GONE else View.VISIBLE
                binding?.rvCart?.visibility =
                    if (action.cartItems.items?.isNotEmpty() == true) View.VISIBLE else View.GONE
                val cartTotal = action.cartItems.cartTotal?.amount ?: 0.0
                // The free-shipping threshold is rebuilt as total plus remaining. For example, a
                // total of 80 with 20 remaining gives 100. A missing remaining amount counts as 0,
                // which makes the threshold equal the total.
                val hasFreeShipping = cartTotal + (action.cartItems.freeShipping?.remainingToFreeShipping?.amount
                    ?: 0.0)
                // This is true once nothing remains, so 80 against 100 is false, while 100 against
                // 100 is true.
                val isFreeShipping = cartTotal >= hasFreeShipping
                // The bar's fill, for example 80 / 100 × 100 = 80. With a total and remaining of 0
                // the ratio is NaN, toInt turns that into 0, and the bar is hidden anyway because
                // isFreeShipping is true.
                val percentage = ((cartTotal / hasFreeShipping) * 100)
                val freeShippingMessage = languageWords.pages.cart["free_shipping_alert"] as String?

                binding?.layoutFreeShipping?.visibility =
                    if ((action.cartItems.freeShipping != null) && (action.cartItems.cartTotal != null)) View.VISIBLE else View.GONE
                // A reached threshold fills the strip with the theme colour; otherwise the strip
                // stays white.
                binding?.freeShippingBackground?.apply {
                    setBackgroundColor(if (isFreeShipping) themeColor else requireContext().getColorCompat(R.color.white))
                }

                // Text style and colour are flipped to contrast with the strip background chosen
                // above.
                binding?.tvFreeShipping?.apply {
                    setFontTypeface(if (isFreeShipping) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                    setTextColor(if (isFreeShipping) requireContext().getColorCompat(R.color.white) else requireContext().getColorCompat(R.color.black))

                    // When the threshold is not reached, the alert word's ":amount" placeholder is
                    // replaced with the formatted remaining amount and the result is rendered as
                    // HTML.
                    text = if (isFreeShipping) languageWords.pages.cart["has_free_shipping"] as? String
                    else
                        fromHtml(freeShippingMessage!!.replace(
                            ":amount",
                            action.cartItems.freeShipping?.remainingToFreeShipping?.formatPrice(
                                currency = currencyCode,
                            ).orEmpty(),
                        ))
                }

                // The 250dp corner radius rounds the icon's background into a pill or circle:
                // white on the themed strip, gray_100 on the white one.
                binding?.iconFreeShipping?.apply {
                    setTextColor(themeColor)
                    text = "\uF231"
                    background =
                        if (isFreeShipping) ViewFactory.createGradientDrawable(
                            fillColor = requireContext().getColorCompat(R.color.white),
                            cornerRadius = applyDimension(250F, DimensionUnit.DP),
                        ) else ViewFactory.createGradientDrawable(
                            fillColor = requireContext().getColorCompat(R.color.gray_100),
                            cornerRadius = applyDimension(250F, DimensionUnit.DP),
                        )
                }

                // The bar is scaled 0–100 to match the percentage above and is hidden once free
                // shipping is reached.
                binding?.progressFreeShipping?.apply {
                    visibility = if (isFreeShipping) View.GONE else View.VISIBLE
                    max = 100
                    setProgress(percentage.toInt(), true)
                    setIndicatorColor(themeColor)
                }

                // The adapter is refreshed only for a non-empty cart; an empty cart leaves the old
                // data in it, but the list is hidden.
                if (!action.cartItems.items.isNullOrEmpty()) {
                    // Coupons count as allowed unless the setting says false. Loyalty needs the
                    // setting, a signed-in user and a point count other than 0, and a null point
                    // count passes that test.
                    cartAdapter.updateData(
                        newList = action.cartItems.items,
                        newPaymentMethodsList = paymentMethodsShared,
                        freeshippingData = action.cartItems.freeShipping,
                        cartTotal = action.cartItems.cartTotal,
                        cartTotalBeforeDiscount = action.cartItems.cartTotalBeforeDiscount,
                        loyaltyProgram = action.cartItems.loyaltyProgram,
                        coupon = action.cartItems.coupon,
                        isCoupensValid = appSettings.applyCouponOnCart?.let { it } ?: true,
                        isLoyaltyProgramValid = appSettings.loyaltyProgram == true && userShared.isLoggedIn() &&
                            action.cartItems.loyaltyProgram?.points?.toInt() != 0,
                        offers = offers ?: arrayListOf(),
                        hasOutOfStock = action.cartItems.hasOutOfStockItem,
                        analyticsEvents = analyticsEvents,
                    )
                    // Quantities are summed with null counted as 0, so lines of 2, null and 3 give
                    // 5.
                    cartAdapter.updateItemCount(action.cartItems.items.sumOf { it.quantity ?: 0 })

                    // Savings are the pre-discount total minus the total, so 120 − 100 = 20. The
                    // savings row appears only when the result is not 0.
                    val currentSavings =
                        (action.cartItems.cartTotalBeforeDiscount?.amount ?: 0.0) - (action.cartItems.cartTotal?.amount
                            ?: 0.0)
                    binding?.cartTotalView?.showSavings(
                        currentSavings,
                        currencyCode,
                        currentSavings != 0.0,
                    )
                } else {
                    // An empty cart (emptied by its own buttons or paid) empties the store's cart
                    // count too.
                    sendActionToParent(CartEmptyEvent, false)
                    // The saved label is hidden and savings are reset, so figures from an earlier
                    // non-empty load don't remain.
                    binding?.cartTotalView?.binding?.tvSaved?.visibility = View.GONE
                    binding?.cartTotalView?.showSavings(
                        0.0,
                        currencyCode,
                        false,
                    )
                }

                // A cart without a coupon leaves the previously stored coupon in place.
                action.cartItems.coupon?.let { coupon = it }
                binding?.cartTotalView?.let {
                    // The special-price button needs both the setting and items. Its click calls
                    // onSpecialPrice at click time, so the handler set in setupListeners is the
                    // one that runs.
                    if (it.appSettings.isRequestOfferPriceEnabled == true && !action.cartItems.items.isNullOrEmpty()) {
                        it.binding.btnSpecialPrice.let { actionBtn ->
                            actionBtn.visibility = View.VISIBLE
                            actionBtn.onClickThrottle { _ -> it.onSpecialPrice?.invoke() }
                        }
                    } else {
                        it.binding.btnSpecialPrice.visibility = View.GONE
                    }
                    // A missing total shows the literal "0.0", without the currency symbol.
                    val totalAmount = action.cartItems.cartTotal?.formatPrice(currency = currencyCode)
                        ?: "0.0"
                    it.setTotal(totalAmount)
                }
            }

            is GetCartItemsFailure -> {
                // The loading view is hidden and a fresh load is requested again from the view
                // model.
                binding?.loadingView?.takeIf { it.visibility == View.VISIBLE }?.visibility = View.GONE
                getViewModel().loadCart()
            }

            is NavigateToCheckoutAction -> {
                // An empty checkout URL opens nothing.
                if (action.url.isNotEmpty()) {
                    PaymentSheetFragment().apply {
                        arguments = bundleOf(
                            "payment_url" to action.url,
                            "with_generate_new_cart" to action.withGenerateNewCart,
                            "cart_model" to (cartModel ?: CartModel()),
                        )
                        // Dismissing the sheet resets the loaded flag and reloads the cart.
                        onDismissCallback = {
                            isCartLoaded = false
                            this@CartFragment.getViewModel().loadCart()
                        }
                        // Continue does the same as dismiss: reset the flag, then reload.
                        onContinue = {
                            isCartLoaded = false
                            this@CartFragment.getViewModel().loadCart()
                        }
                        // Close reloads the cart but leaves isCartLoaded unchanged.
                        onClose = {
                            this@CartFragment.getViewModel().loadCart()
                        }
                    }.show(childFragmentManager, "PaymentSheetFragment")
                }
            }

            is PostAddCouponSuccess -> {
                val cartItems = action.cartItems

                // The event uses the coupon stored from the previous cart load.
                analyticsEvents.logEvent("view_promotion", coupon.name.orEmpty())

                // Routing through GetCartItemsSuccess gives a cart returned after a coupon the
                // same view refresh as a normal load.
                handleAction(GetCartItemsSuccess(cartItems))
            }

            is EmptyCheckoutState -> binding?.loadingView?.takeIf { it.visibility == View.VISIBLE }?.visibility = View.GONE
            is RequestSpecialPriceSuccess -> {
                // The quote is kept for the EmptyOffer step, and the view model is asked to
                // generate a new cart.
                binding?.loadingView?.takeIf { it.visibility == View.VISIBLE }?.visibility = View.GONE
                getViewModel().generateNewCart()
                requestPriceQuote = action.quote
            }

            is EmptyOffer -> {
                getViewModel().loadCart()

                getViewModel().fetchOffers()

                // The success sheet appears only once a quote has been stored; its message comes
                // from that quote.
                if (::requestPriceQuote.isInitialized) {
                    SpecialPriceSuccessSheetFragment().apply {
                        arguments = bundleOf("message" to requestPriceQuote.message)
                        onContinue = { dismiss() }
                        // Continue only dismisses the sheet, while close also reloads the cart.
                        onClose = {
                            dismiss()
                            this@CartFragment.getViewModel().loadCart()
                        }
                    }.show(childFragmentManager, "SpecialPriceSuccessSheetFragment")
                }
            }

            is OnOffersSuccess -> offers = action.offers

            is GetProductOffers -> {
                // Offers of the Bank type are removed before deciding whether anything remains to
                // show.
                val filteredOffers =
                    filterOffers(
                        action.offers,
                        offerTypeToExclude = OfferModel.OfferType.Bank,
                    )

                // With no offers left, an info message reports that the offer is finished;
                // otherwise the offers sheet opens.
                if (filteredOffers.isEmpty()) {
                    val context = requireContext()
                    val message = languageWords.pages.offer["offer_finished"] as String
                    val type = SortOrder.INFO
                    // Messages are shown only when hosted in the app's own activity
                    if (context is MainActivity) {
                        val toast = CustomToast()
                        toast.arguments = Bundle().apply {
                            putString("message", message)
                            putSerializable("type", type)
                        }
                        // As a DialogFragment with isCancelable false, the message cannot be
                        // dismissed by back or by an outside tap.
                        toast.isCancelable = false
                        toast.show(context.supportFragmentManager, "MessagesDialog")
                    }
                } else {
                    // This sheet is shown through the parent's fragment manager, unlike the other
                    // sheets here, which use childFragmentManager.
                    SpecialOfferSheetFragment().apply {
                        arguments = bundleOf("offers" to filteredOffers)
                    }.show(parentFragmentManager, "SpecialOfferBottomSheetFragment")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches offers before loading the cart, so a cart result can pass along
        // offers stored from earlier responses.
        getViewModel().fetchOffers()
        getViewModel().loadCart()
    }

    override fun onStart() {
        super.onStart()
        analyticsEvents.trackScreen(javaClass.simpleName, "cart")
        // The app's own tab list is used unless it is empty, in which case the language tabs are
        // used. A null tab bar leaves tabs null.
        val tabs = appData.tabBar?.tabs?.let { if (it.isEmpty()) languageWords.mobileApp.tabs else it }
        // The Cart tab's text becomes the title; with no tabs or no Cart tab the title is "".
        val title = tabs?.firstOrNull { it.type == ScreenType.Cart }?.text ?: ""
        sendActionToParent(SetTitleAction(title), false)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen sends ClearCartAction to the activity.
        sendActionToActivity(ClearCartAction)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): CartListBinding {
        // The host attaches the view, so the view is not attached to the group here.
        return CartListBinding.inflate(inflater, group, false).apply {
            languageWords = this@CartFragment.languageWords
        }
    }

    private fun setupListeners() {
        binding?.cartTotalView?.apply {
            onAddToCart = CartTotalActions(this@CartFragment, this)
            onSpecialPrice = CartTotalActions(this, this@CartFragment)
        }
        cartAdapter.apply {
            // An empty code is refused by the screen (the coupon placeholder as the error); any
            // other is sent to the store.
            onCouponApply = CouponPlaceholderError(this@CartFragment, this)
            onCouponChange = CartFragmentCallbacks(this@CartFragment, 0)
            onCouponRemove = { CartFragmentActions(this@CartFragment, 0)() }
            // The stepper's minus (a last unit asks to confirm its removal) and plus.
            onQuantityChanged = CartFragmentCallbacks(this@CartFragment, this)
            // Plus on a line asks the view model to raise that item's quantity, by the item id
            // converted to Long.
            onProductUpdate = { itemId, _ -> getViewModel().increaseQuantity(itemId.toLong()) }
            // Delete does not remove the line straight away; it opens the confirmation sheet
            // first.
            onProductDelete = { itemId, _, _, _ -> confirmDelete(itemId.toLong()) }
            onWriteNote = ::writeNote
            onUploadImages = ::uploadImages
            onPriceAction = { getViewModel().showOffers() }
            // A line's sub-products open in the product group sheet.
            onOptionsClick = CartFragmentCallbacks(this@CartFragment, 1)
            onLoyaltyClick = { CartFragmentActions(this@CartFragment, 3)() }
            onLoyaltyRedeemClick = RedeemLoyaltyPrize(this@CartFragment)
        }
    }

    /** The delete sheet: its confirm removes the line [itemId]. */
    private fun confirmDelete(itemId: Long) {
        DeleteCartProductSheetFragment().apply {
            onConfirm = ProductActionCallback(this@CartFragment, 1, itemId)
        }.show(childFragmentManager, "DeleteCartProductSheetFragment")
    }

    /** The note sheet of [line]: a note that changed is saved on the line. */
    private fun writeNote(line: ProductDetails) {
        WriteNoteSheetFragment().apply {
            noteId = line.id
            // A line with no note opens the sheet with empty text.
            noteText = line.notes.orEmpty()
            onNoteSaved = { note, oldNote, id, _ -> if (note != oldNote) this@CartFragment.getViewModel().submitNote(id, note) }
        }.show(childFragmentManager, "WriteNoteSheetFragment")
    }

    /** The upload sheet of a line: once uploaded, the cart loads again. */
    private fun uploadImages(line: ProductDetails) {
        UploadImagesSheetFragment().apply {
            onDone = { this@CartFragment.getViewModel().loadCart() }
        }.show(childFragmentManager, "UploadImagesSheetFragment")
    }

    override fun onViewReady() {
        // The words are given to the adapter before the adapter is attached further down.
        cartAdapter.languageWords = languageWords
        binding?.let {
            it.cartTotalView.apply {
                binding.btnAddCart.setText(languageWords.pages.cart["complete_order"] as? String)
            }

            it.emptyStateView.apply {
                // The empty-state button gets 42dp side margins and a 14dp top margin.
                binding.btnAction.setMargins(42F.dpToPixels, 14F.dpToPixels, 42F.dpToPixels, 0)

                setButtonText(this@CartFragment.languageWords.pages.offer["continue_shopping"] as? String ?: "")
                setButtonAction {
                    CartFragmentActions(this@CartFragment, 8)()
                }
            }

            it.swipeRefresh.apply {
                setOnRefreshListener {
                    // A pull-to-refresh resets the loaded flag, then reloads the cart.
                    isCartLoaded = false
                    getViewModel().loadCart()
                }
            }

            // Whether the cart layout's top padding is dropped is left to shouldRemoveTopPadding.
            if (shouldRemoveTopPadding()) {
                it.layoutCart.setPaddings(top = 0)
            }

            // Every list item gets 12dp of spacing on its left, right and top.
            val edges = 12F.dpToPixels
            val spacingDecoration =
                SpacingItemDecoration(
                    left = edges,
                    right = edges,
                    top = edges,
                )
            it.rvCart.apply {
                addItemDecoration(spacingDecoration)

                // The adapter is attached here, after its stable-id setting and words are in
                // place.
                adapter = cartAdapter
            }
        }
        // Listeners are set last, once the binding's total view and the attached adapter exist.
        setupListeners()
    }
}
