package com.elmerio.features.hostRestaurantFragment

import app.cart.CartRepository
import app.cart.StoreRepository
import app.storage.BranchShared
import app.storage.CartCounter
import app.storage.LanguagePrefs
import app.storage.LanguageWordsLoader
import app.storage.UserSession
import androidx.lifecycle.viewModelScope
import app.errors.ErrorEvent
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.GenerateCart
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The view model of this screen, built by ViewModelProviderFactory (index 20) with what it
 * reads from the object graph. Its members come with the screen.
 */
class MainRestaurantViewModel(
    val cartCounter: CartCounter,
    val languageWordsLoader: LanguageWordsLoader,
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val languagePrefs: LanguagePrefs,
    val branchShared: BranchShared,
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    /** A signed-in customer's cart is tied to them (cart/{id}/assign); a guest's stays as it is. */
    fun assignCartToMerchant() {
        val cartId = cartCounter.getCart()?.cartId ?: return
        if (!userSession.isLoggedIn()) return
        request(cartRepository.cacheFirstFetchWrapper { cartRepository.cartService.assignCart(cartId) }) { response ->
            cartCounter.updateCount(response.getAsJsonObject("data")?.get("count")?.asInt, false)
        }
    }

    /** A new cart on the store becomes the device's cart. */
    fun resetCart() {
        request(cartRepository.clearCart()) { response ->
            val id = response.getAsJsonObject("data").get("id").asLong
            val isLoggedIn = userSession.isLoggedIn()
            cartCounter.saveGeneratedCart(GenerateCart(id, isLoggedIn = isLoggedIn, assign = isLoggedIn))
        }
    }

    /** The store's words in the chosen language, kept for the screens. */
    fun getLanguagesWords() {
        viewModelScope.launch { runCatching { languageWordsLoader.loadWords() } }
    }

    /** The payment methods are read by the cart's checkout (the payment sheet); the shell keeps none of its own. */
    fun getPaymentMethods() {}

    /** The cart [cartId]'s item count, kept for the cart badge; a cart the store no longer knows is replaced. */
    fun updateLineItem(cartId: Any) {
        request(cartRepository.getCart(), onNotFound = { resetCart() }) { response ->
            cartCounter.updateCount(response.getAsJsonObject("data")?.get("count")?.asInt, false)
        }
    }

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
