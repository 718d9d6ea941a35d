/*
 * Cache-first request bodies for the product page that store the raw JsonObject, plus the fetcher
 * behind the custom-fields call. Both request classes pass their parameters straight to
 * CacheFirstBlock with JsonObject as the stored type, and they wrap apiCall in a fresh lambda.
 */
package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.google.gson.JsonObject

/*
 * The bodies of the product page's requests that ProductResponseHandler makes, as flows
 * (RequestWrapper): the products the customer may like and the product's custom fields, each kept
 * in [CacheStore] under its CacheType for cacheTime milliseconds ([state] is not read).
 */

class MaybeYouLikeRequest(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject,
    state: Any?
) : CacheFirstBlock<JsonObject>(cacheManager, forceRefresh, cacheType, cacheTime, JsonObject::class.java, { apiCall() })

/**
 * Built exactly like MaybeYouLikeRequest; the caller supplies the custom fields' CacheType, cache
 * time and apiCall.
 */
class CustomFieldRequest(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject,
    state: Any?
) : CacheFirstBlock<JsonObject>(cacheManager, forceRefresh, cacheType, cacheTime, JsonObject::class.java, { apiCall() })

/** Fetches the custom fields of one product: the store's metadata values of that product ([type], "product" when null). */
class CustomFieldFetcher(
    private val repository: ProductsRepository,
    private val productId: Long,
    private val type: String?
) : suspend () -> JsonObject {

    // A null type is sent as "product", so CustomFieldFetcher(repo, 5, null) calls
    // getMetadataValues(5, "product").
    override suspend fun invoke(): JsonObject = repository.productsApi.getMetadataValues(productId, type ?: "product")
}
