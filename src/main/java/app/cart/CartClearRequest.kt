/*
 * Requests a newly generated cart from the repository's cart service, as a suspend request lambda.
 */
package app.cart

import com.google.gson.JsonObject

/** Has the server generate a new, empty cart to replace the current one. */
class CartClearRequest(private val repository: CartRepository) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = repository.cartService.generateCart()
}
