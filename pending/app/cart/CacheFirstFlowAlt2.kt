package app.cart

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import app.cache.CacheType
import io.sentry.SentryLevel
import app.logging.DevLog
import kotlinx.coroutines.flow.FlowCollector
import app.cache.CacheStore as CacheManager
import app.data.ExceptionMapper

/**
 * Emits the cached value for [cacheType] while it is still valid; otherwise fetches it,
 * emits the response and stores it in the cache.
 */
suspend fun FlowCollector<Any?>.CacheFirstFlowAlt2(
    cache: CacheManager?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheHours: Long,
    fetch: suspend () -> JsonElement?
) {
    try {
        val local = cache
        val expireMs = cacheHours

        // When the cache is missing, the type is null or a refresh is forced, the cache is
        // bypassed entirely.
        if (local == null || forceRefresh == true || cacheType == null) {
            Log.d("\uD83D\uDD34CacheType --> ", "cache expire ${cacheType?.name}")
        } else {
            try {
                if (local.isCacheValid(cacheType)) {
                    Log.d("\uD83D\uDD34CacheType --> ", "from cache " + "cacheType.name" + cacheType.name)
                    val cachedData = local.readCache(cacheType, expireMs)
                    if (cachedData != null) {
                        val cached = Gson().fromJson<Any>(cachedData, CacheEntryTypeTokenAlt().type)
                        emit(cached)
                        // A cache hit ends here; a null cached entry falls through to the fetch.
                        return
                    }
                }
            } catch (e: Exception) {
                DevLog.report(SentryLevel.WARNING, e)
            }
        }

        val response = fetch()
        try {
            emit(Gson().fromJson<Any>(response, ApiResponseTypeTokenAlt().type))
            Log.d("\uD83D\uDD34CacheType -->", "from API")
            // The response is stored only after it parsed and was emitted, so bad data is never
            // cached.
            cache?.writeCache(data = response, cacheType = cacheType, cacheTime = cacheHours)
        } catch (ex: Throwable) {
            ExceptionMapper.map(ex)
            throw ex
        }
    } catch (it: Throwable) {
        val mapped = ExceptionMapper.map(it)
        it.message
        throw mapped
    }
}
