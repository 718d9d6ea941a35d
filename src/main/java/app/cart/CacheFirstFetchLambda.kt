package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of a cart answer (its loyalty prize changed).
 */
class CacheFirstFetchLambda(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject
) : CacheFirstBlock<ResponseModel<CartModel>>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<ResponseModel<CartModel>>() {}.type,
    { apiCall() }
)
