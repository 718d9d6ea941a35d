package com.elmerio.features.store.cart

import com.elmerio.features.mainActivity.MainActivity
import analytics.AnalyticsEvents
import base.ArticlesResult
import base.LoadingAction
import base.SetTitleAction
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
import decorations.SpacingItemDecoration
import components.ToastType as SortOrder
import navigation.ClearCartAction
import app.actions.NavigateToCheckoutAction
import app.storage.BranchShared
import app.storage.CartCounter
import app.storage.UserCurrency
import app.storage.UserSession
import app.filters.DimensionUnit
import utils.filteredOffersByType
import utils.getColorCompat
import utils.getColorText
import utils.onClickThrottle
import utils.px
import utils.renderHTML
import utils.roundedRectSolidIcon
import utils.setFontTypeface
import app.filters.setMargins
import utils.setPaddings
import utils.shouldRemoveTopPadding
import utils.toPx
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OfferModel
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

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment<CartListBinding, CartViewModel>() {
    @Inject lateinit var analyticsEvents: AnalyticsEvents
    private var offers: ArrayList<OfferModel>? = null
    private lateinit var requestPriceQuote: RequestPriceQuote
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var paymentMethodsShared: ArrayList<Any>
    @Inject lateinit var userShared: UserSession
    @Inject lateinit var appData: AppData
    @Inject lateinit var sharedPreferencesHelper: UserCurrency
    @Inject lateinit var localeHelper: BranchShared
    @Inject lateinit var networkHelper: CartCounter
    @Inject lateinit var appSettings: AppSetting
    private var cartModel: CartModel? = null
    private var isCartLoaded = false
    private val currencyCode by lazy { sharedPreferencesHelper.getString(UserCurrency.Constants.CURRENCY) }
    private val cartAdapter: CartItemsAdapter
    private var coupon: CartModel.Coupon = CartModel.Coupon()
    private val cartViewModel: CartViewModel by viewModels()

    init {
        cartAdapter = CartItemsAdapter()
        // Stable IDs let the list keep row views and animations when updateData swaps in a
        // reloaded cart.
        cartAdapter.setHasStableIds(true)
    }

    private fun showLoginSheet() {
        val loginSheet = HostLoginSheetFragment()
        // The cart reloads whenever the login sheet closes, logged in or not, so a new session's
        // cart replaces the guest one.
        loginSheet.onDismissCallback = { getViewModel().getCartItems() }
        loginSheet.show(childFragmentManager, "HostLoginSheetFragment")
    }

    private fun onDiscountApplied(discount: OfferModel.OfferDetails.Discount) {
        getViewModel().getCartItems()
    }

    override fun getViewModel(): CartViewModel {
        return cartViewModel
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.swipeRefresh?.isRefreshing = action.isLoading
            is GetCartItemsSuccess -> {
                binding?.loadingView?.visibility = View.GONE
                cartModel = action.cart
                binding?.cartTotalView?.visibility =
                    if (action.cart.items?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding?.emptyStateView?.visibility =
                    if (action.cart.items?.isNotEmpty() == true) View.GONE else View.VISIBLE
                binding?.rvCart?.visibility =
                    if (action.cart.items?.isNotEmpty() == true) View.VISIBLE else View.GONE
                val cartTotal = action.cart.cartTotal?.amount ?: 0.0
                // The free-shipping threshold is rebuilt as current total plus the amount still
                // missing, so a total of 150 with 50 remaining gives a threshold of 200 and a
                // progress of 75 percent.
                val hasFreeShipping = cartTotal + (action.cart.freeShipping?.remainingToFreeShipping?.amount
                    ?: 0.0)
                // When no remaining amount is sent, the threshold equals the total, so the cart
                // counts as having free shipping.
                val isFreeShipping = cartTotal >= hasFreeShipping
                // A zero total with nothing remaining makes this 0 divided by 0, which is NaN, and
                // NaN.toInt() gives 0, so the bar then shows empty.
                val percentage = ((cartTotal / hasFreeShipping) * 100)
                val freeShippingMessage = languageWords.pages.cart["free_shipping_alert"] as String?

                binding?.layoutFreeShipping?.visibility =
                    if ((action.cart.freeShipping != null) && (action.cart.cartTotal != null)) View.VISIBLE else View.GONE
                binding?.freeShippingBackground?.apply {
                    setBackgroundColor(if (isFreeShipping) getColorText() else getColorCompat(2131100948))
                }

                binding?.tvFreeShipping?.apply {
                    setFontTypeface(if (isFreeShipping) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                    setTextColor(if (isFreeShipping) getColorCompat(2131100948) else getColorCompat(2131099691))

                    text = if (isFreeShipping) languageWords.pages.cart["has_free_shipping"] as? String
                    else
                        freeShippingMessage!!.replace(
                            ":amount",
                            action.cart.freeShipping?.remainingToFreeShipping?.formatPrice(
                                currencyCode = currencyCode,
                            ).orEmpty(),
                        ).renderHTML()
                }

                binding?.iconFreeShipping?.apply {
                    setTextColor(getColorText())
                    text = "\uF231"
                    background =
                        if (isFreeShipping) roundedRectSolidIcon(
                            color = getColorCompat(2131100948),
                            radius = 250F.toPx(DimensionUnit.DP),
                        ) else roundedRectSolidIcon(
                            color = getColorCompat(2131099880),
                            radius = 250F.toPx(DimensionUnit.DP),
                        )
                }

                binding?.progressFreeShipping?.apply {
                    visibility = if (isFreeShipping) View.GONE else View.VISIBLE
                    max = 100
                    setProgress(percentage.toInt(), true)
                    setIndicatorColor(getColorText())
                }

                if (!action.cart.items.isNullOrEmpty()) {
                    cartAdapter.updateData(
                        newList = action.cart.items,
                        newPaymentMethodsList = paymentMethodsShared,
                        freeshippingData = action.cart.freeShipping,
                        cartTotal = action.cart.cartTotal,
                        cartTotalBeforeDiscount = action.cart.cartTotalBeforeDiscount,
                        loyaltyProgram = action.cart.loyaltyProgram,
                        coupon = action.cart.coupon,
                        isCoupensValid = appSettings.applyCouponOnCart?.let { it } ?: true,
                        isLoyaltyProgramValid = appSettings.loyaltyProgram == true && userShared.isLoggedIn() &&
                            action.cart.loyaltyProgram?.points?.toInt() != 0,
                        offers = offers ?: arrayListOf(),
                        hasOutOfStock = action.cart.hasOutOfStockItem,
                        analyticsEvents = analyticsEvents,
                    )
                    // Items without a quantity add zero to the count.
                    cartAdapter.updateItemCount(action.cart.items.sumOf { it.quantity ?: 0 })

                    // Savings are the pre-discount total minus the current total; with only one of
                    // them present the result is that amount or its negative.
                    val currentSavings =
                        (action.cart.cartTotalBeforeDiscount?.amount ?: 0.0) - (action.cart.cartTotal?.amount
                            ?: 0.0)
                    binding?.cartTotalView?.showSavings(
                        currentSavings,
                        currencyCode,
                        currentSavings != 0.0,
                    )
                } else {
                    // The saved-amount row is hidden directly as well as through showSavings, so
                    // an empty cart never keeps the previous cart's savings.
                    binding?.cartTotalView?.binding?.tvSavedAmount?.visibility = View.GONE
                    binding?.cartTotalView?.showSavings(
                        0.0,
                        currencyCode,
                        false,
                    )
                }

                // A cart without a coupon keeps the last coupon seen, which is what the promotion
                // event after a coupon success reports.
                action.cart.coupon?.let { coupon = it }
                binding?.cartTotalView?.let {
                    if (it.appSettings.isRequestOfferPriceEnabled == true && !action.cart.items.isNullOrEmpty()) {
                        it.binding.btnSpecialPrice.let { actionBtn ->
                            actionBtn.visibility = View.VISIBLE
                            // Throttled so that repeated taps do not send several special-price
                            // requests.
                            actionBtn.onClickThrottle { _ -> it.onSpecialPrice?.invoke() }
                        }
                    } else {
                        it.binding.btnSpecialPrice.visibility = View.GONE
                    }
                    val totalAmount = action.cart.cartTotal?.formatPrice(currencyCode = currencyCode)
                        ?: "0.0"
                    it.setTotal(totalAmount)
                }
            }

            is GetCartItemsFailure -> {
                // A failure retries the load right away with no limit, so a request that keeps
                // failing keeps the loading loop going.
                binding?.loadingView?.takeIf { it.visibility == View.VISIBLE }?.visibility = View.GONE
                getViewModel().getCartItems()
            }

            is NavigateToCheckoutAction -> {
                // An empty checkout URL opens no payment sheet.
                if (action.url.isNotEmpty()) {
                    PaymentSheetFragment().apply {
                        arguments = bundleOf(
                            "payment_url" to action.url,
                            "with_generate_new_cart" to action.withGenerateNewCart,
                            "cart_model" to (cartModel ?: CartModel()),
                        )
                        // Dismissing or continuing resets the loaded flag before reloading;
                        // closing only reloads.
                        onDismissCallback = {
                            isCartLoaded = false
                            this@CartFragment.getViewModel().getCartItems()
                        }
                        onContinue = {
                            isCartLoaded = false
                            this@CartFragment.getViewModel().getCartItems()
                        }
                        onClose = {
                            this@CartFragment.getViewModel().getCartItems()
                        }
                    }.show(childFragmentManager, "PaymentSheetFragment")
                }
            }

            is PostAddCouponSuccess -> {
                val cartItems = action.cartItems

                analyticsEvents.logViewPromotion(cartItems.items, coupon)

                // The cart returned with the coupon is fed back through the normal success path so
                // every view updates in one place.
                handleAction(GetCartItemsSuccess(cartItems))
            }

            is EmptyCheckoutState -> binding?.loadingView?.takeIf { it.visibility == View.VISIBLE }?.visibility = View.GONE
            is RequestSpecialPriceSuccess -> {
                binding?.loadingView?.takeIf { it.visibility == View.VISIBLE }?.visibility = View.GONE
                getViewModel().generateNewCart()
                // The quote is stored after the new-cart request starts; the success sheet under
                // EmptyOffer reads it and is shown only once a quote has been stored.
                requestPriceQuote = action.quote
            }

            is EmptyOffer -> {
                getViewModel().getCartItems()

                // Offers are reloaded with the cart because the special-price request can change
                // which offers apply.
                getViewModel().getOffers(true)

                // Checked because the lateinit quote exists only after a special-price request has
                // succeeded in this fragment.
                if (::requestPriceQuote.isInitialized) {
                    SpecialPriceSuccessSheetFragment().apply {
                        arguments = bundleOf("message" to requestPriceQuote.message)
                        onContinue = { dismiss() }
                        onClose = {
                            dismiss()
                            this@CartFragment.getViewModel().getCartItems()
                        }
                    }.show(childFragmentManager, "SpecialPriceSuccessSheetFragment")
                }
            }

            is OnOffersSuccess -> offers = action.offers

            is GetProductOffers -> {
                // Bank offers are left out of the offer sheet.
                val filteredOffers =
                    action.offers.filteredOffersByType(
                        excludeType = OfferModel.OfferType.Bank,
                    )

                if (filteredOffers.isEmpty()) {
                    val context = requireContext()
                    // A hard cast, so a missing "offer_finished" word throws instead of showing an
                    // empty message.
                    val message = languageWords.pages.offer["offer_finished"] as String
                    val type = SortOrder.INFO
                    // Messages are shown only when hosted in the app's own activity
                    if (context is MainActivity) {
                        val toast = CustomToast()
                        toast.arguments = Bundle().apply {
                            putString("message", message)
                            putSerializable("type", type)
                        }
                        toast.isCancelable = false
                        toast.show(context.supportFragmentManager, "MessagesDialog")
                    }
                } else {
                    SpecialOfferSheetFragment().apply {
                        // Shown on the parent manager, unlike the other sheets, which use the
                        // child manager.
                        arguments = bundleOf("special_offers" to filteredOffers)
                    }.show(parentFragmentManager, "SpecialOfferBottomSheetFragment")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both loads run on every resume, so the cart and offers are current after returning from
        // checkout, login or another tab.
        getViewModel().getOffers(true)
        getViewModel().getCartItems()
    }

    override fun onStart() {
        super.onStart()
        logScreenView("cart")
        // An empty tab list from app data falls back to the tab words from the language pack; a
        // missing list stays null and the title ends up empty.
        val tabs = appData.tabBar?.tabs?.let { if (it.isEmpty()) languageWords.mobileApp.tabs else it }
        val title = tabs?.firstOrNull { it.type == ScreenType.Cart }?.text ?: ""
        sendActionToActivity(SetTitleAction(title), false)
    }

    override fun onStop() {
        super.onStop()
        // The activity is told to clear its cart state whenever this screen stops being visible.
        sendActionToActivity(ClearCartAction, false)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): CartListBinding {
        return CartListBinding.inflate(inflater, group, false).apply {
            languageWords = this@CartFragment.languageWords
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding?.cartTotalView?.apply {
            onAddToCart = { getViewModel().onAddToCart() }
            onSpecialPrice = { getViewModel().onSpecialPrice() }
        }
        cartAdapter.apply {
            // Any applied discount triggers a full cart reload and the discount value itself is
            // not used.
            onDiscountApplied = ::onDiscountApplied
            onPlusButtonClicked = { it, qty -> getViewModel().onPlusButtonClicked(it, qty) }
            onMinusButtonClicked = { it, qty -> getViewModel().onMinusButtonClicked(it, qty) }
            // Snackbar requests from the adapter are ignored.
            onSnackbarIsRequired = { _, _ -> }
            onDeleteCartItemButtonClicked = { it -> getViewModel().onDeleteCartItemButtonClicked(it) }
            onDeleteOutOfStockItem = { getViewModel().onDeleteOutOfStockItem() }
            addHandlerLambda = { getViewModel().addHandler(it) }
            onRemoveHandlerLambda = { getViewModel().removeHandler(it) }
            onCouponRemove = { getViewModel().onCouponRemove() }
            onApplyCoupon = { getViewModel().onApplyCoupon(it) }
            onMoveToWishlist = { getViewModel().onMoveToWishlist(it) }
            // Guests get the login sheet first, and closing it reloads the cart so that a cart
            // tied to the session shows up.
            onApplyCheckoutButtonClick = {
                if (userShared.isLoggedIn()) getViewModel().onApplyCheckoutButtonClick() else showLoginSheet()
            }
            onRequestSpecialPrice = { getViewModel().onRequestSpecialPrice(it) }
            onShowOffers = { getViewModel().onShowOffers(it) }
            onShowOfferProducts = { getViewModel().onShowOfferProducts(it) }
        }
    }

    override fun setupViews() {
        cartAdapter.languageWords = languageWords
        binding?.let {
            it.cartTotalView.apply {
                binding.btnCompleteOrder.setText(languageWords.pages.cart["complete_order"] as? String)
            }

            it.emptyStateView.apply {
                // Only the top of the empty-state button gets a margin, with 42 on each side and
                // 14 above.
                binding.btnAction.setMargins(42F.px, 14F.px, 42F.px, 0)

                setButtonText(this@CartFragment.languageWords.pages.offer["continue_shopping"] as? String)
                setButtonAction {
                    getViewModel().navigateToHome()
                }
            }

            it.swipeRefresh.apply {
                setOnRefreshListener {
                    // Pull-to-refresh clears the loaded flag so the next load counts as a fresh
                    // one.
                    isCartLoaded = false
                    getViewModel().getCartItems()
                }
            }

            // Top padding is dropped when the host layout already supplies it.
            if (shouldRemoveTopPadding()) {
                it.layoutCart.setPaddings(top = 0)
            }

            // A 12 spacing is kept left, right and above each cart row, with nothing added below.
            val edges = 12F.px
            val spacingDecoration =
                SpacingItemDecoration(
                    spaceLeft = edges,
                    spaceRight = edges,
                    spaceTop = edges,
                )
            it.rvCart.apply {
                addItemDecoration(spacingDecoration)

                adapter = cartAdapter
            }
        }
    }
}
