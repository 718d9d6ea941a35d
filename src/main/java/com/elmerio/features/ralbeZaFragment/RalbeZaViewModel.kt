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
import app.actions.OnFavoritesSuccessAction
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
     * Generates a new cart on the server and makes it the device's cart, with no items yet; a
     * signed-in user's cart is marked to be assigned to them. The cart badge follows (LoadingState).
     */
    fun generateCart() {
        request(cartRepository.clearCart()) { response ->
            val id = response.getAsJsonObject("data").get("id").asLong
            val isLoggedIn = userSession.isLoggedIn()
            cartPreferences.saveGeneratedCart(GenerateCart(id, isLoggedIn = isLoggedIn, assign = isLoggedIn))
            runDelegate(LoadingState)
        }
    }

    /**
     * Fetches the cart [cartId] and keeps its item count for the cart badge; on sign-in
     * ([isLogin]) the cart is tied to the customer (cart/{id}/assign), which answers it too. A cart
     * the server no longer knows (404) is replaced by a newly generated one. [linkingUrl] and
     * [isFromPush] (checkout from a cart link) are not used yet.
     */
    fun fetchCart(cartId: Any, linkingUrl: String?, isFromPush: Boolean, isLogin: Boolean) {
        "$cartId".toLongOrNull()?.let { cartPreferences.setCartId(it) }
        val cart = if (isLogin) cartRepository.cacheFirstFetchWrapper { cartRepository.cartService.assignCart(cartId) }
        else cartRepository.getCart()
        request(cart, onNotFound = { generateCart() }) { response ->
            val cart = response.getAsJsonObject("data")
            cartPreferences.updateCount(cart?.get("count")?.asInt, false)
            runDelegate(LoadingState)
        }
    }

    /**
     * Makes the customer's latest cart the device's cart and fetches it, assigning it when
     * [shouldAssign]; without one (404) a new cart is generated.
     */
    fun getLatestCartId(shouldAssign: Boolean) {
        request(cartRepository.cacheFirstFetchWrapper { cartRepository.cartService.getLatestCart() }, onNotFound = { generateCart() }) { response ->
            val id = response.getAsJsonObject("data")?.get("id")?.asLong ?: return@request generateCart()
            fetchCart(id, null, false, shouldAssign)
        }
    }

    /** The cart was emptied: its count goes back to 0 and the cart badge follows. */
    fun handleCartEmpty() {
        cartPreferences.reset()
        runDelegate(LoadingState)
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
        request(change) { runDelegate(OnFavoritesSuccessAction(isAddToFavorites)) }
    }

    /**
     * Subscribes the signed-in customer to the product's availability ([optionId] 0 for the
     * product itself); the server's message is shown.
     */
    fun notifyMe(productId: Long, optionId: Long) {
        val payload = HashMap<String, Any>()
        if (optionId != 0L) payload["option_id"] = optionId
        val subscribe = cartPriceCalculator.cacheFirstFetchWrapper {
            cartPriceCalculator.productsApi.requestAvailabilityNotify(productId, payload)
        }
        request(subscribe) { postAction(MessageWrapper(it.get("message")?.takeIf { m -> !m.isJsonNull }?.asString)) }
    }

    /**
     * Asks the server for the id a hashed deep link stands for, then opens the link with it.
     */
    fun decodeDeepLink(deepLink: DeepLinking) {
        val decode = storeRepository.cacheFirstFetchWrapper {
            storeRepository.storeService.decodeId(hashMapOf("id" to deepLink.decodeId))
        }
        request(decode) { response ->
            deepLink.decodeId = response.get("data")?.takeIf { it.isJsonPrimitive }?.asString ?: deepLink.decodeId
            runDelegate(NavigateFromDeepLinkingAction(deepLink))
        }
    }

    /**
     * An action the shell hands back (RalbeZaActionHandler): an external coupon's deep link applies
     * its coupon ([DeepLinking.decodeId]) to the device's cart; the store's message is shown and
     * the cart badge follows.
     */
    fun dispatchAction(action: ArticlesResult) {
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
            runDelegate(AdsLoadedAction(ads ?: arrayListOf()))
        }
    }

    /**
     * Collects [flow] once; a failure goes to the screen as an ErrorEvent, except a 404 when
     * [onNotFound] is given.
     */
    private fun request(flow: Flow<JsonObject>, onNotFound: (() -> Unit)? = null, onSuccess: (JsonObject) -> Unit) {
        viewModelScope.launch {
            try {
                flow.collect { onSuccess(it) }
            } catch (error: ApplicationError) {
                if (error.errorCode == 404 && onNotFound != null) onNotFound()
                else postAction(ErrorEvent(error))
            }
        }
    }
}
