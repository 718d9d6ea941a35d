/*
 * Sends the current cart id, read when the lambda runs, under the "cart_id" key to the cart
 * service's checkoutMini call.
 */
package app.cart

import com.google.gson.JsonObject

/** Asks for the checkout of the current cart: the answer names the checkout page to open. */
class CartSyncRequest(private val repository: CartRepository) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject =
        repository.cartService.checkoutMini(hashMapOf("cart_id" to repository.cartIdShared.getCartId()))
}
