/*
 * Runs each cart action as a coroutine on viewModelScope; each public method returns its Job,
 * which is cancelled when the view model is cleared. Some actions go to an action lambda built
 * with this view model. The rest build a flow from a repository and pass it to requestCart with a
 * handler for the answer. requestCart alone owns loadingState and the error mapping. The quantity
 * and note actions read [cart] for a line's current values.
 */
package com.elmerio.features.store.cart

import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import app.cart.CacheFirstFlowAlt2
import app.cart.CacheFirstListFlow
import app.cart.CartRepository
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.cart.actions.ApplyCouponLambda
import app.cart.actions.CartFetchLambda
import app.cart.actions.CartItemUpdateLambda
import app.cart.actions.CartRefreshLambda
import app.cart.actions.CartResponseHandler
import app.cart.actions.CartSetFlagLambda
import app.cart.actions.CartSubmitNoteLambda
import app.cart.actions.CartSyncLambda
import app.cart.actions.CartUploadLambda
import app.cart.actions.ClearCartLambda
import app.cart.actions.RemoveCartItemLambda
import app.data.ExceptionMapper
import app.filters.createMultipartImage
import app.storage.CartCounter
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.CartModel
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The view model of the cart (CartFragment), built by ViewModelProviderFactory (index 10). Each
 * request runs through the lambdas in app.cart.actions, whose answers
 * [CartResponseHandler] hands to the screen as actions; [cart] is the cart last answered.
 */
class CartViewModel(
    val cartCounter: CartCounter,
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val productsRepository: ProductsRepository,
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * Searched by line id in updateQuantity and submitNote. While it is null, they fall back to
     * quantity 0, or to quantity 1 with no options.
     */
    var cart: CartModel? = null

    /**
     * Collects [flow] while the loading state shows: each answer goes to [onSuccess], a failure to
     * [onError] as the mapped error (by default the screen shows it).
     */
    suspend fun requestCart(
        flow: Flow<Any?>,
        onSuccess: suspend (Any?) -> Unit,
        onError: suspend (ApplicationError) -> Unit = { errorState.value = LoadState.Error(it) },
    ) {
        // Cleared in the finally block, so the spinner ends on success, failure and cancellation
        // alike.
        loadingState.value = true
        try {
            // flowOn moves only the upstream work to IO. onSuccess runs in the collector's
            // context, and an exception it throws is caught below too.
            flow.flowOn(Dispatchers.IO).collect { onSuccess(it) }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled job is not shown as an error.
            throw e
        } catch (e: Throwable) {
            // If the mapped value is not an ApplicationError, a new one carrying the exception's
            // localized message is used instead.
            onError(ExceptionMapper.map(e) as? ApplicationError ?: ApplicationError(e.localizedMessage))
        } finally {
            loadingState.value = false
        }
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    fun loadCart() = launch { CartFetchLambda(this@CartViewModel).invoke() }

    fun refresh() = launch { CartRefreshLambda(this@CartViewModel).invoke() }

    fun fetchOffers() = launch { CartSetFlagLambda(this@CartViewModel, true).invoke() }

    /** The offers of the cart for the special offer sheet (GetProductOffers). */
    fun showOffers() = launch {
        // The flow is cold: the offers call and the cart id read happen only when requestCart
        // collects it.
        val offers = flow(CacheFirstListFlow(null, true, null, 0L) { cartRepository.cartService.getCartOffers(cartRepository.cartIdShared.getCartId()) })
        requestCart(offers, CartResponseHandler(this@CartViewModel, 3))
    }

    fun addCoupon(coupon: String) = launch { ApplyCouponLambda(this@CartViewModel, coupon).invoke() }

    fun deleteCoupon() = launch {
        requestCart(cartRepository.cacheFirstFetchWrapper { cartRepository.cartService.resetCoupon(cartRepository.cartIdShared.getCartId()) }, CartResponseHandler(this@CartViewModel, 0))
    }

    /** Sets the line [itemId] one more or one less than the cart last answered holds. */
    fun updateQuantity(itemId: Long, increase: Boolean) = launch {
        // The line's current quantity is sent along with the direction. For example, a line at 3
        // sends 3 and true, and an id not in the cart sends 0.
        val quantity = cart?.items?.firstOrNull { it.id == itemId }?.quantity ?: 0
        requestCart(cartRepository.updateItem(itemId, increase, quantity), CartResponseHandler(this@CartViewModel, 0))
    }

    fun increaseQuantity(itemId: Long) = updateQuantity(itemId, true)

    fun decreaseQuantity(itemId: Long) = updateQuantity(itemId, false)

    fun removeItem(itemId: Long) = launch { CartItemUpdateLambda(this@CartViewModel, itemId).invoke() }

    /** Saves [notes] on the line [itemId], with its quantity and chosen options as they are. */
    fun submitNote(itemId: Long, notes: String) = launch {
        val line = cart?.items?.firstOrNull { it.id == itemId }
        // Each chosen option is rebuilt from its id and value, so the note resends the line's
        // options unchanged.
        val options = ArrayList<Any?>(line?.selectedOptions.orEmpty().map { app.cart.AddItemRequestOption(it.id, it.value) })
        CartSubmitNoteLambda(this@CartViewModel, itemId, line?.quantity ?: 1, notes, options).invoke()
    }

    /**
     * Sends every picture in turn; the last one's answer (EmptyCartState) closes the upload sheet,
     * which ends this view model's work, so it comes after the others are in.
     */
    fun uploadImages(images: ArrayList<File>) = launch {
        // requestCart suspends until its flow ends, so the files go strictly one after another. Of
        // three files, the first two go here in order and the third only after them. Their answers
        // are dropped, but a failure still reaches errorState through the default onError.
        images.dropLast(1).forEach { requestCart(cartRepository.uploadImage(it, it.name, 0L, createMultipartImage(it, it.name)), {}) }
        // An empty list sends nothing, and a single file skips the loop.
        images.lastOrNull()?.let { CartUploadLambda(this@CartViewModel, it, it.name, 0L).invoke() }
    }

    fun startCheckout() = launch { CartSyncLambda(this@CartViewModel).invoke() }

    /** Asks the store for a price quote on the cart (its special price). */
    fun requestSpecialPrice() = launch {
        val quote = flow(CacheFirstFlowAlt2(null, true, null, 0L) { cartRepository.cartService.requestPriceQuote(cartRepository.cartIdShared.getCartId()) })
        requestCart(quote, CartResponseHandler(this@CartViewModel, 5))
    }

    /** A new cart replaces this one, which leaves the device's cart empty. */
    fun generateNewCart() = launch { ClearCartLambda(this@CartViewModel).invoke() }

    /** Sends the prize [prizeId] exchanged on the cart back (the cart's loyalty row). */
    fun redeemPrize(prizeId: Long) = launch { RemoveCartItemLambda(this@CartViewModel, prizeId).invoke() }

    /** The customer's loyalty points, kept for the cart's loyalty row. */
    fun loadLoyaltyPoints(forceRefresh: Boolean) = launch {
        // An answer that is not a ResponseModel, or one with null data, is ignored. Data of
        // another type throws ClassCastException, which requestCart turns into an error.
        requestCart(storeRepository.loadLoyaltyPoints(forceRefresh), { (it as? com.elmerio.models.ResponseModel<*>)?.data?.let { points -> userSession.saveLoyaltyPoints(points as com.elmerio.models.LoyaltyPoints) } })
    }
}
