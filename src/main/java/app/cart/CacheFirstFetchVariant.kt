package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.GenerateCart
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of a generated cart (the cart cleared).
 */
class CacheFirstFetchVariant(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject?
) : CacheFirstBlock<ResponseModel<GenerateCart>>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<ResponseModel<GenerateCart>>() {}.type,
    { apiCall() }
)
