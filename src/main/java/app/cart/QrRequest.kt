package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.google.gson.JsonObject

/** The body of the app preview's verify request: the server's answer as it is ([state] is not read). */
class QrRequest(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject,
    state: Any?
) : CacheFirstBlock<JsonObject>(cacheManager, forceRefresh, cacheType, cacheTime, JsonObject::class.java, { apiCall() })
