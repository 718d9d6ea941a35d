/*
 * A request lambda that asks the products API for the similar products of one fixed product id.
 */
package app.cart

import com.google.gson.JsonObject

/**
 * Fetches the products suggested alongside one product.
 */
class MaybeYouLikeFetcher(
    private val repository: ProductsRepository,
    private val productId: Long
) : suspend () -> JsonObject {

    override suspend fun invoke(): JsonObject = repository.productsApi.getSimilarProducts(productId)
}
