package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of the profile's loyalty points.
 */
class LoyaltyPointsCacheFlow(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> LoyaltyPointsRawResult
) : CacheFirstBlock<ResponseModel<LoyaltyPoints>>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<ResponseModel<LoyaltyPoints>>() {}.type,
    { apiCall().toJsonElement() }
)
