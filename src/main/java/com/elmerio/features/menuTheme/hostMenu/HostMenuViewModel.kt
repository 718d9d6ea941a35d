/*
 * Every cart change goes through the private request helper, which collects a repository flow in
 * viewModelScope and passes each emitted JSON object to a success block. An ApplicationError is
 * posted as an ErrorEvent instead. Adding, whether from a tap or from a product's page, shares
 * addToCart, which updates CartCounter from the answer's data.count. Both adding and checkout set
 * the shared MenuFragment.sortOrderHelper flag to true. Other results reach the host through
 * handleDelegate.
 */
package com.elmerio.features.menuTheme.hostMenu

import androidx.lifecycle.viewModelScope
import app.cart.CartRepository
import app.cart.CartSyncRequest
import app.cart.ProductsRepository
import app.cart.StoreRepository
import app.errors.ErrorEvent
import app.storage.CartCounter
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import menuactions.EmptyTimestampItem
import menuactions.StringFlagItem

/**
 * The view model of the menu's host (HostMenuFragment), built by ViewModelProviderFactory (index
 * 16) with what it reads from the object graph: it changes the device's cart for the menu's
 * screens, and tells the menu to read the cart again (MenuFragment.sortOrderHelper) once it has.
 */
class HostMenuViewModel(
    val cartCounter: CartCounter,
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val productsRepository: ProductsRepository,
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    /** The menu loads its own categories and cart (MenuFragment); the host has nothing to read first. */
    fun loadMenu() {}

    /** One of the product [productId] into the cart. */
    fun incrementItemQuantity(productId: Long) = addToCart(productId, 1)

    /** The product a product's page hands back, in its quantity, into the cart. */
    fun processReceivedProduct(product: ProductInformation) = addToCart(product.productId, product.quantity)

    /** The product [productId]'s details; a product the store no longer has shows the store's message. */
    fun fetchProductDetails(productId: Long) =
        request(productsRepository.cacheFirstFetchWrapper { productsRepository.productsApi.getProductDetails(productId) }) {}

    /**
     * The cart bar's order: the store's checkout of the cart (as the cart's checkout asks it), whose
     * page the host opens (StringFlagItem); the menu reads the cart again.
     */
    fun updateProductItem() = request(cartRepository.cacheFirstFetchWrapper(CartSyncRequest(cartRepository))) {
        // This is set on every successful checkout answer, whether or not it carries a url.
        MenuFragment.sortOrderHelper.value = true
        // A missing "data" object or "url" passes null as the page rather than failing.
        handleDelegate(StringFlagItem(it.getAsJsonObject("data")?.get("url")?.asString, true))
    }

    /** The order [paymentId] is paid: the host starts over on the menu with a new cart. */
    fun fetchOrderDetails(@Suppress("UNUSED_PARAMETER") paymentId: Int) = handleDelegate(EmptyTimestampItem)

    /**
     * Always sends an empty string and null as addItem's last two arguments.
     */
    private fun addToCart(productId: Long, quantity: Int) =
        request(cartRepository.addItem(productId, quantity, "", null)) {
            // A missing "data" or "count" is passed to updateCount as null rather than as zero.
            cartCounter.updateCount(it.getAsJsonObject("data")?.get("count")?.asInt, false)
            // The flag is set after the counter, only when the add succeeded.
            MenuFragment.sortOrderHelper.value = true
        }

    /**
     * The success block runs once for each value the flow emits.
     */
    private fun request(flow: Flow<JsonObject>, onSuccess: (JsonObject) -> Unit) {
        viewModelScope.launch {
            try {
                flow.collect { onSuccess(it) }
            } catch (error: ApplicationError) {
                // Only ApplicationError is turned into an ErrorEvent; any other exception leaves
                // the launched coroutine.
                postAction(ErrorEvent(error))
            }
        }
    }
}
