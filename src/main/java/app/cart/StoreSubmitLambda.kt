/*
 * Sends one cart-item update. invoke reads the shared cart id at call time and posts a body that
 * the repository builds from the request type, schema key and option values.
 */
package app.cart

import com.google.gson.JsonObject

class StoreSubmitLambda(
    private val requestType: Int,
    private val storeId: Long,
    private val requester: CartRepository,
    private val schemaKey: String,
    private val values: ArrayList<AddItemRequestOption>
) {
    suspend fun invoke(): JsonObject {
        return requester.cartService.updateCartItem(
            requester.cartIdShared.getCartId(),
            storeId,
            requester.buildRequestBody(requestType, schemaKey, values, null)
        )
    }
}
