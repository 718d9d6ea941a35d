package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.QuateTra
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of the about-the-store list.
 */
class QuateTraCacheFlow(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> QuateTraRawResult
) : CacheFirstBlock<ResponseListModel<QuateTra>>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<ResponseListModel<QuateTra>>() {}.type,
    { apiCall().response }
)
