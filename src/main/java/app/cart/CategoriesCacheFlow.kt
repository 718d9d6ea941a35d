package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of the product categories.
 */
class CategoriesCacheFlow(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject
) : CacheFirstBlock<ResponseListModel<StoreCategory>>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<ResponseListModel<StoreCategory>>() {}.type,
    { apiCall() }
)
