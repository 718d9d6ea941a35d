/*
 * Keeps the device's cart in step with the server and runs the store screen's product, wishlist,
 * coupon, ad and deep-link requests. Every cart fetch or assignment is emitted on
 * generateCartRequest, and the collector started in init hands each one to requestCart. This gives
 * fetchCart, assignCart and getLatestCartId one path, and generateCart is the fallback whenever no
 * id is known. Results reach the screen through runDelegate (LoadingState, navigation, ads) or
 * postAction (messages, errors). Most calls use the private request helper, which collects a flow
 * in viewModelScope and routes ApplicationError to a handler.
 */
package com.elmerio.features.ralbeZaFragment

import androidx.lifecycle.viewModelScope
import app.actions.AdsLoadedAction
import app.actions.LoadingState
import app.cart.ServiceCallLambda
import com.elmerio.models.AdModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.actions.MessageWrapper
import app.actions.NavigateFromDeepLinkingAction
import app.actions.CartNextStepLambda
import app.actions.DispatchLambda
import app.actions.HandleApplicationErrorLambda
import app.actions.LaunchRefreshLambda
import app.actions.handleCartError
import app.cart.CacheFirstFlow2
import app.cart.CartSyncRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import app.cart.AuthRepository
import app.cart.ApplyCouponRequest
import app.base.state.ArticlesResult
import com.elmerio.models.User
import app.cart.CartRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.errors.ErrorEvent
import app.storage.CartCounter
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.DeepLinking
import com.elmerio.models.GenerateCart
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The bottom-tab store's view model: keeps the device's cart (generated on the server when none
 * is known, fetched otherwise, its id and item count kept in [cartPreferences]) and decodes the
 * ids of deep links.
 */
class RalbeZaViewModel(
    val storeRepository: StoreRepository,
    val authRepository: AuthRepository,
    val cartRepository: CartRepository,
    val cartPreferences: CartCounter,
    val userSession: UserSession,
    val cartPriceCalculator: ProductsRepository,
) : BaseViewModel() {

    /**
     * The cart requests (CartErrorHandler sends one again): the cart [GenerateCart.id] is fetched,
     * or tied to the signed-in customer (cart/{id}/assign) when [GenerateCart.assign].
     */
    val generateCartRequest = MutableSharedFlow<GenerateCart>(extraBufferCapacity = 8)

    /** A cart link (fetchCart's isFromPush) goes on to checkout once its cart is assigned. */
    private var isCartLink = false

    /**
     * The collector lives as long as viewModelScope. The buffer of 8 lets tryEmit hand requests
     * over without suspending while earlier ones are still being dispatched.
     */
    init {
        viewModelScope.launch { generateCartRequest.collect { requestCart(it) } }
    }

    /**
     * Fetches the cart, or assigns it: a fetch the store answers 404 (a cart it does not know) is
     * sent again as an assignment (handleCartError); a refused assignment sets the cart up again,
     * or, for a cart link, asks for the right account (HandleApplicationErrorLambda). The cart
     * badge follows its item count; a cart link then asks for its checkout page (CartNextStepLambda).
     */
    private fun requestCart(cart: GenerateCart) {
        // With no id there is nothing to fetch or assign, so a new cart is generated and
        // requestCart ends there.
        val id = cart.id ?: return generateCart()
        val service = cartRepository.cartService
        if (cart.assign != true) {
            // Only an explicit assign of true takes the assignment path; null or false is a plain
            // fetch. A failed fetch goes to handleCartError together with the original request,
            // which it can send again.
            request(cartRepository.cacheFirstFetchWrapper { service.getCart(id) }, { handleCartError(it, cart, this) }) { onCartFetched(it) }
            return
        }
        // The link flag is read and cleared before the request starts, so it belongs to this
        // assignment alone and a later assignment does not open checkout again.
        val isLink = isCartLink
        isCartLink = false
        request(cartRepository.cacheFirstFetchWrapper { service.assignCart(id) }, HandleApplicationErrorLambda(isLink, this)) { response ->
            cartPreferences.markAssigned(id)
            onCartFetched(response)
            // The sync runs only after the assignment has answered, so CartNextStepLambda sees a
            // cart that is already tied to the customer.
            if (isLink) request(flow(CacheFirstFlow2(null, null, null, 0L, CartSyncRequest(cartRepository)))) { CartNextStepLambda(this)(it) }
        }
    }

    private fun onCartFetched(response: JsonObject) {
        // The ?. chain yields null when the answer has no data or count, so such an answer calls
        // updateCount with null instead of throwing. LoadingState then lets the screen redraw the
        // badge.
        cartPreferences.updateCount(response.getAsJsonObject("data")?.get("count")?.asInt, false)
        runDelegate(LoadingState)
    }

    /**
     * Generates a new cart on the server and makes it the device's cart (DispatchLambda kind 0),
     * assigned to a signed-in customer; when the store cannot be reached it is tried again after a
     * delay (LaunchRefreshLambda).
     */
    fun generateCart() {
        val isLoggedIn = userSession.isLoggedIn()
        // DispatchLambda kind 0 receives data.id from clearCart's answer together with the sign-in
        // state read before the request. Failures go to LaunchRefreshLambda instead of the default
        // ErrorEvent.
        request(cartRepository.clearCart(), LaunchRefreshLambda(this)) { response ->
            DispatchLambda(this, isLoggedIn, 0)(response.getAsJsonObject("data").get("id").asLong)
        }
    }

    /** The signed-in customer takes the device's cart (cart/{id}/assign). */
    fun assignCart() {
        // When no cart is stored the id is null, which requestCart turns into generateCart instead
        // of an assignment.
        generateCartRequest.tryEmit(GenerateCart(cartPreferences.getCart()?.cartId, userSession.isLoggedIn(), assign = true))
    }

    /** The device's cart is set up again: a new one replaces a refused or lost one. */
    fun reload() = generateCart()

    /** Hands [action] to the shell's screen (handleAction). */
    fun sendAction(action: ArticlesResult) = runDelegate(action)

    /** Hands [event] (an error) to the activity, which shows it. */
    fun sendEvent(event: ArticlesResult) = postAction(event)

    /**
     * Fetches the cart [cartId] and keeps its item count for the cart badge; on sign-in
     * ([isLogin]) the cart is tied to the customer (cart/{id}/assign), which answers it too. A cart
     * link ([isFromPush]) then opens its checkout; [linkingUrl] is not read.
     */
    fun fetchCart(cartId: Any, linkingUrl: String?, isFromPush: Boolean, isLogin: Boolean) {
        // Any value is accepted because its string form is parsed. For example, 42L or "42" give
        // 42, while "abc" gives null. A null id leaves the stored id unchanged and makes
        // requestCart generate a new cart.
        val id = "$cartId".toLongOrNull()
        id?.let { cartPreferences.setCartId(it) }
        // The flag is set before the emit so that requestCart can read it when it handles this
        // request.
        isCartLink = isFromPush
        generateCartRequest.tryEmit(GenerateCart(id, userSession.isLoggedIn(), assign = isLogin))
    }

    /**
     * Makes the customer's latest cart the device's cart and fetches it, assigning it when
     * [shouldAssign]; without one (404) a new cart is generated.
     */
    fun getLatestCartId(shouldAssign: Boolean) {
        val latest = cartRepository.cacheFirstFetchWrapper { cartRepository.cartService.getLatestCart() }
        // Only errorCode 404 falls back to generateCart. Every other failure is shown as an
        // ErrorEvent and leaves the device's cart as it was.
        request(latest, { if (it.errorCode == 404) generateCart() else sendEvent(ErrorEvent(it)) }) { response ->
            val id = response.getAsJsonObject("data")?.get("id")?.asLong ?: return@request generateCart()
            // fetchCart stores the id as the device's cart before requesting it. Passing false
            // marks it as no cart link, so checkout is not opened.
            fetchCart(id, null, false, shouldAssign)
        }
    }

    /**
     * The cart was emptied, or a sign-in on a device that has a cart (RalbeZaResultListener,
     * CartEmptyEvent): the badge empties, and a signed-in customer's cart becomes theirs
     * (assignCart), whose answer gives its count.
     */
    fun handleCartEmpty() {
        cartPreferences.reset()
        runDelegate(LoadingState)
        // A guest stops here with the badge emptied; only a signed-in customer goes on to an
        // assignment.
        if (userSession.isLoggedIn()) assignCart()
    }

    /** Adds [quantity] of the product to the cart, then shows the cart's new item count. */
    fun addToCart(productId: Long, quantity: Int) {
        request(cartRepository.addItem(productId, quantity, options = null)) { response ->
            cartPreferences.updateCount(response.getAsJsonObject("data")?.get("count")?.asInt, false)
            runDelegate(LoadingState)
        }
    }

    /**
     * A product card's add-to-cart button (PostQuickAddToCartAction that is no quick buy, under the
     * name the store shell calls): one of the product goes to the cart, as [addToCart].
     */
    fun changeWishlistItem(productId: Long) = addToCart(productId, 1)

    /** A booking product's card (AddBookingProductToCartAction, a signed-in customer): one goes to the cart, as [addToCart]. */
    fun addBookingProductToCart(productId: Long) = addToCart(productId, 1)

    /** Adds the product to the wishlist, or removes it, then says which was done. */
    fun onAddOrDeleteFavorite(productId: Long, isAddToFavorites: Boolean) {
        val api = cartPriceCalculator.productsApi
        val change = cartPriceCalculator.cacheFirstFetchWrapper {
            if (isAddToFavorites) api.addFavorite(productId) else api.removeFavorite(productId)
        }
        request(change) { DispatchLambda(this, isAddToFavorites, 1)(it) }
    }

    /**
     * Subscribes the signed-in customer to the product's availability ([optionId] 0 for the
     * product itself); the server's message is shown.
     */
    fun notifyMe(productId: Long, optionId: Long) {
        val payload = HashMap<String, Any>()
        // An optionId of 0 sends an empty payload, which asks about the product itself. Any other
        // value, for example 12, sends option_id 12.
        if (optionId != 0L) payload["option_id"] = optionId
        val subscribe = cartPriceCalculator.cacheFirstFetchWrapper {
            cartPriceCalculator.productsApi.requestAvailabilityNotify(productId, payload)
        }
        // A missing or JSON-null message posts MessageWrapper(null) instead of throwing on
        // asString.
        request(subscribe) { postAction(MessageWrapper(it.get("message")?.takeIf { m -> !m.isJsonNull }?.asString)) }
    }

    /**
     * Asks the server for the id a hashed deep link stands for, then opens the link with it.
     */
    fun decodeDeepLink(deepLink: DeepLinking) {
        val decode = storeRepository.cacheFirstFetchWrapper {
            storeRepository.storeService.decodeId(hashMapOf("id" to deepLink.decodeId))
        }
        // When data is absent or not a primitive, the original decodeId is kept. A decoded value
        // that is not a number keeps the link's old id. For example, data 17 sets id 17 and
        // decodeId "17", while data "abc" keeps id and sets decodeId "abc".
        request(decode) { response ->
            val decoded = response.get("data")?.takeIf { it.isJsonPrimitive }?.asString ?: deepLink.decodeId
            // The shell opens most links by their id, an article by its decoded id: both are set.
            runDelegate(NavigateFromDeepLinkingAction(deepLink.copy(id = decoded.toLongOrNull() ?: deepLink.id, decodeId = decoded)))
        }
    }

    /**
     * An action the shell hands back (RalbeZaActionHandler): an external coupon's deep link applies
     * its coupon ([DeepLinking.decodeId]) to the device's cart; the store's message is shown and
     * the cart badge follows.
     */
    fun dispatchAction(action: ArticlesResult) {
        // Any other action, or a deep-link action without a link, is ignored. Among link types
        // only EXTERNAL_COUPON is acted on.
        val link = (action as? NavigateFromDeepLinkingAction)?.deepLinking ?: return
        if (link.type != DeepLinking.DeepLinkType.EXTERNAL_COUPON) return
        request(cartRepository.cacheFirstFetchWrapper { ApplyCouponRequest(cartRepository, link.decodeId)() }) { response ->
            cartPreferences.updateCount(response.getAsJsonObject("data")?.get("count")?.asInt, false)
            runDelegate(LoadingState)
            postAction(MessageWrapper(response.get("message")?.takeIf { !it.isJsonNull }?.asString))
        }
    }

    /** The signed-in customer's profile is read again from the store (auth/user) and kept. */
    fun refreshUserData() {
        launchWithCallbacks(authRepository.getUser(), onSuccess = { userSession.saveUser(it as User) })
    }

    /** Loads the store's ads (ServiceCallLambda: advertisements); the shell keeps and shows them. */
    fun loadAds() {
        request(storeRepository.cacheFirstFetchWrapper { ServiceCallLambda(storeRepository)() as JsonObject }) { response ->
            val ads = Gson().fromJson<ArrayList<AdModel>>(response.get("data"), object : TypeToken<ArrayList<AdModel>>() {}.type)
            // Gson returns null for an absent data element, so the shell always receives an
            // AdsLoadedAction, possibly with an empty list.
            runDelegate(AdsLoadedAction(ads ?: arrayListOf()))
        }
    }

    /** Collects [flow] once; a failure goes to [onError], by default to the screen as an ErrorEvent. */
    private fun <T> request(flow: Flow<T>, onError: suspend (ApplicationError) -> Unit = { sendEvent(ErrorEvent(it)) }, onSuccess: (T) -> Unit) {
        // Each call launches its own coroutine, so requests run independently and stop when the
        // view model is cleared.
        viewModelScope.launch {
            try {
                // Every value the flow emits reaches onSuccess, not only the first. Exception
                // types other than ApplicationError are not caught here.
                flow.collect { onSuccess(it) }
            } catch (error: ApplicationError) {
                onError(error)
            }
        }
    }
}
