/*
 * Holds a page id and page size and, on invoke, requests that page's offers from the products API.
 */
package app.cart

import com.google.gson.JsonObject

class StorePageLambda(
    private val store: ProductsRepository,
    private val pageId: String,
    private val pageSize: Int
) {
    suspend fun invoke(): JsonObject {
        return store.productsApi.getOffers(pageId, pageSize, 15)
    }
}
