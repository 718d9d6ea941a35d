/*
 * Removes one item from the cart whose id cartIdShared holds when the lambda runs, and returns the
 * server's JSON answer.
 */
package app.cart

import com.google.gson.JsonObject

/** Removes the line [itemId] from the current cart. */
class CartItemUpdateRequest(private val repository: CartRepository, private val itemId: Long) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject =
        repository.cartService.removeCartItem(repository.cartIdShared.getCartId(), itemId)
}
