package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.BaseModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Body of a write whose answer is only a success flag and message; with no store or type nothing is cached.
 */
class PageTextSaveFlow(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject
) : CacheFirstBlock<BaseModel>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<BaseModel>() {}.type,
    { apiCall() }
)
