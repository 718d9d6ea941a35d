/*
 * Keeps the device's cart in step with the store and the customer's session, and loads the store's
 * language words. Every server call goes through request, which collects a flow in the view model
 * scope and passes ApplicationError to a handler chosen per call. Successful answers go to
 * RestaurantResponseHandler with a number that differs per call site: 0 from the status check, 1
 * from the words, 2 from a new cart, 3 from an assignment. CartRequest and CartAssignResponse are
 * how those handlers act back on this view model: they store or clear the cart, tie it to the
 * customer and update the badge count.
 */
package com.elmerio.features.hostRestaurantFragment

import app.cart.CartRepository
import app.cart.StoreRepository
import app.storage.BranchShared
import app.storage.CartCounter
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import androidx.lifecycle.viewModelScope
import app.base.state.ArticlesResult
import app.errors.ErrorEvent
import app.restaurant.CartAssignErrorHandler
import app.restaurant.ClientErrorHandler
import app.restaurant.HideOnErrorLauncher
import app.restaurant.RestaurantResponseHandler
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.CartStatus
import com.elmerio.models.GenerateCart
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 20) with what it
 * reads from the object graph. Its cart requests run through the restaurant shell's pieces
 * (app/restaurant): the cart's status check, a new cart, its assignment to the customer and the
 * retries on errors.
 */
class MainRestaurantViewModel(
    val cartCounter: CartCounter,
    val languageWords: LanguageWordsLoader,
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val languagePrefs: LanguagePrefs,
    val branchShared: BranchShared,
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    /** The customer's session, which says whether a new cart is tied to the customer (shouldAssignCart). */
    val preferences: UserSession get() = userSession

    /** The device's cart requests (RestaurantResponseHandler, CartAssignErrorHandler). */
    val cartRequest = CartRequest()

    /** What assigning the cart answered (RestaurantResponseHandler's other branches). */
    val cartAssignResponse = CartAssignResponse()

    inner class CartRequest {
        /**
         * A cart with an id becomes the device's cart, and is tied to the signed-in customer when
         * it says assign; a cart with no id is asked of the store first ([resetCart]).
         */
        fun send(cart: GenerateCart) {
            // For example, a cart with id 42 and assign true is saved and then assigned. With
            // assign false or null it is only saved. With a null id nothing is saved, and
            // resetCart asks the store for a new cart.
            val id = cart.id ?: return resetCart()
            cartCounter.saveGeneratedCart(cart)
            if (cart.assign == true) assign(id)
        }

        /** Forgets the device's cart. */
        fun clear() = cartCounter.clearCart()
    }

    inner class CartAssignResponse {
        /** The assigned cart's item count is kept for the cart badge. */
        fun post(response: ResponseModel<*>) {
            // If data is not a JSON object or has no count, null is passed to updateCount.
            cartCounter.updateCount((response.data as? JsonObject)?.get("count")?.asInt, false)
        }
    }

    /** A signed-in customer's cart is tied to them (cart/{id}/assign); a guest's stays as it is. */
    fun assignCartToMerchant() {
        // A missing cart is checked before the session, and either check stops here before any
        // request is made.
        val cartId = cartCounter.getCart()?.cartId ?: return
        if (!userSession.isLoggedIn()) return
        assign(cartId)
    }

    /**
     * Ties the cart [cartId] to the customer; a cart the store does not know is replaced by a new
     * one that is (CartAssignErrorHandler resends this request with assign).
     */
    private fun assign(cartId: Long) {
        // The replacement is built up front and handed to the error handler, which decides what
        // happens on failure. A successful assignment never uses it.
        val replacement = GenerateCart(isLoggedIn = true)
        request(cartRepository.cacheFirstFetchWrapper { cartRepository.cartService.assignCart(cartId) },
            CartAssignErrorHandler(replacement, this)::handle) { response ->
            cartCounter.markAssigned(cartId)
            // The JSON answer is parsed into ResponseModel<JsonObject> before the handler sees it,
            // and the cart has already been marked assigned.
            RestaurantResponseHandler(this, 3)(responseOf<JsonObject>(response))
        }
    }

    /** A new cart on the store becomes the device's cart; a failure is tried again 6 seconds later. */
    fun resetCart() {
        // Only the new cart's id goes to the handler, read as a Long from the answer's data.id.
        request(cartRepository.clearCart(), HideOnErrorLauncher(this)::handle) { response ->
            RestaurantResponseHandler(this, 2)(response.getAsJsonObject("data").get("id").asLong)
        }
    }

    /** The store's words in the chosen language, kept for the screens. */
    fun getLanguagesWords() {
        val language = languagePrefs.getLanguage().isoCode ?: "ar"
        request(storeRepository.loadLanguageWords(language, true), { sendError(ErrorEvent(it)) }) { words ->
            RestaurantResponseHandler(this, 1)(words)
        }
    }

    /** The payment methods are read by the cart's checkout (the payment sheet); the shell keeps none of its own. */
    fun getPaymentMethods() {}

    /**
     * Checks that the cart [cartId] is still active on the store: an active cart is tied to the
     * customer, one that is not (or that the store does not know, or is someone else's) is
     * replaced by a new cart.
     */
    fun updateLineItem(cartId: Any) {
        // cartId is taken as Any and passed on unchanged to getCartStatus.
        val status = cartRepository.cacheFirstFetchWrapper { cartRepository.cartService.getCartStatus(cartId, true) }
        request(status, ClientErrorHandler(this)::handle) { response ->
            RestaurantResponseHandler(this, 0)(responseOf<CartStatus>(response))
        }
    }

    /** The device starts on a new cart: the kept one is no longer active, not known or not the customer's. */
    fun hide() = resetCart()

    /** Hands [event] to the shell (its handleAction). */
    fun sendEvent(event: ArticlesResult) = postEvent(event)

    /** Hands [error] to the activity, which shows it. */
    fun sendError(error: ErrorEvent) = postAction(error)

    /**
     * Using reified T with an anonymous TypeToken keeps the generic argument at run time. Gson
     * therefore builds a ResponseModel of CartStatus or JsonObject, not one holding raw maps.
     */
    private inline fun <reified T> responseOf(json: JsonObject): ResponseModel<T> =
        Gson().fromJson(json, object : TypeToken<ResponseModel<T>>() {}.type)

    /**
     * Each call starts its own coroutine, which runs until the flow completes or the view model is
     * cleared.
     */
    private fun <T> request(flow: Flow<T>, onError: (ApplicationError) -> Unit, onSuccess: (T) -> Unit) {
        viewModelScope.launch {
            try {
                flow.collect { onSuccess(it) }
            } catch (error: CancellationException) {
                // Cancellation is rethrown so that leaving the screen stops the coroutine instead
                // of reaching onError. Only ApplicationError goes to onError; other exceptions
                // propagate to the scope.
                throw error
            } catch (error: ApplicationError) {
                onError(error)
            }
        }
    }
}
