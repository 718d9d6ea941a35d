/*
 * Implements the suspend function type that flow { } takes, so an instance can be handed straight
 * to flow(...) and runs afresh on every collection. Every flag and value lives in locals of
 * invoke, so two collections never share a cache read or a result. The first try only decides
 * whether a usable cached value exists. The API path runs only when none did.
 */
package app.data

import android.util.Log
import app.cache.CacheStore
import app.cache.CacheType
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of a cache-first flow (`flow(block)`): emits the cached response while the cache is
 * valid; otherwise calls the API, emits the parsed response and then stores the raw response.
 * Each collection emits once. Every failure of the API path leaves as [ExceptionMapper.map]'s
 * error; a failing cache read only falls through to the API.
 */
open class CacheFirstBlock<T>(
    private val cacheManager: CacheStore?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheTime: Long,
    private val responseType: Type,
    private val apiCall: suspend () -> JsonElement?
) : suspend (FlowCollector<T>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<T>) {
        var cachedValue: T? = null
        // A separate flag rather than a null test on cachedValue, because a cached entry may parse
        // to null and that still counts as a hit.
        var cacheHit = false
        try {
            // A null store or type, or forceRefresh set to true, skips the cache; a null
            // forceRefresh still allows it.
            if (cacheManager != null && forceRefresh != true && cacheType != null) {
                if (cacheManager.isCacheValid(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                    val cached = cacheManager.readCache(cacheType, cacheTime)
                    // A null read falls through to the API although the cache was reported valid.
                    if (cached != null) {
                        cachedValue = Gson().fromJson<T>(cached, responseType)
                        cacheHit = true
                    }
                }
            } else {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            }
        } catch (e: Exception) {
            Log.w("🔴CacheType --> ", "cache read failed for ${cacheType?.name}", e)
        }

        if (cacheHit) {
            // cacheHit turns true only right after cachedValue is assigned, so the cast hands on
            // exactly what Gson produced. This emit sits outside both try blocks, so a collector
            // failure here is not mapped.
            @Suppress("UNCHECKED_CAST")
            collector.emit(cachedValue as T)
            return
        }

        try {
            val response = apiCall()
            // The emit is inside the try, so anything the collector throws while handling this
            // value also leaves through ExceptionMapper.map.
            collector.emit(Gson().fromJson<T>(response, responseType))
            Log.d("🔴CacheType -->", "from API")
            // Stored only after a successful parse and emit, so an unparsable response is never
            // cached.
            cacheManager?.writeCache(response, cacheType, cacheTime, 24)
        } catch (t: Throwable) {
            throw ExceptionMapper.map(t)
        }
    }
}
