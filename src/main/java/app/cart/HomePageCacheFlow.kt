package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.HomePageModel
import com.elmerio.models.ResponseListModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of the home page components.
 */
class HomePageCacheFlow(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject
) : CacheFirstBlock<ResponseListModel<HomePageModel>>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<ResponseListModel<HomePageModel>>() {}.type,
    { apiCall() }
)
