package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of the cart's offers.
 */
class CacheFirstFlow3(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonElement?
) : CacheFirstBlock<ResponseListModel<OfferModel>>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<ResponseListModel<OfferModel>>() {}.type,
    { apiCall() }
)
