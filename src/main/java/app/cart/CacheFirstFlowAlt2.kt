package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.ResponseModel
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of a price quote asked for the cart (its special price).
 */
class CacheFirstFlowAlt2(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonElement?
) : CacheFirstBlock<ResponseModel<RequestPriceQuote>>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<ResponseModel<RequestPriceQuote>>() {}.type,
    { apiCall() }
)
