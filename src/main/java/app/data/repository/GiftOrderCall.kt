/*
 * Wraps one setBuyAsGift request as a no-argument suspend function: the product id and body are
 * fixed at construction, and each invoke sends them again. The JsonObject result fits the apiCall
 * shape CacheFirstBlock takes.
 */
package app.data.repository

import app.cart.ProductsRepository
import com.google.gson.JsonObject

/**
 * Sends a buy-as-gift order for one product with the gift details the user entered.
 */
class GiftOrderCall(
    private val repository: ProductsRepository,
    private val productId: Long,
    private val body: JsonObject
) : suspend () -> JsonObject {

    override suspend fun invoke(): JsonObject = repository.productsApi.setBuyAsGift(productId, body)
}
