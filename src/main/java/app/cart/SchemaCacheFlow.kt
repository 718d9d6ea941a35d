package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of the mobile app schema.
 */
class SchemaCacheFlow(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject
) : CacheFirstBlock<ResponseModel<SchemaModel>>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<ResponseModel<SchemaModel>>() {}.type,
    { apiCall() }
)
