package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Cache-first body of a response read as [responseType]: the blog (the blogs' loader), or the
 * offers shown in the special offer sheet.
 */
class CacheFirstListFlow(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    responseType: Type,
    apiCall: suspend () -> JsonObject
) : CacheFirstBlock<Any>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    responseType,
    { apiCall() }
) {
    /** The offers' form: the answer is read as a list of offers. */
    constructor(cacheManager: CacheStore?, forceRefresh: Boolean?, cacheType: CacheType?, cacheTime: Long, apiCall: suspend () -> JsonObject) :
        this(cacheManager, forceRefresh, cacheType, cacheTime, object : TypeToken<ResponseListModel<OfferModel>>() {}.type, apiCall)
}
