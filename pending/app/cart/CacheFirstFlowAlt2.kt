/*
 * Performs the same cache-first load, passing cacheHours unchanged as the expiry to both the cache
 * read and the save. Here the cached value is emitted inside the guarded block. The emitting flag,
 * set just before that emit, decides whether a later exception is a cache problem to log or a
 * collector failure to propagate.
 */
package app.cart

// The parts of app/cart/CacheFirstFlowAlt2.kt that the build does not hold (see README,
// "Files that do not compile yet"); the rest of the file is in src/main/java/app/cart/CacheFirstFlowAlt2.kt.
// ...
import android.util.Log
import com.google.gson.Gson
// ...
import cache.CacheType
import io.sentry.SentryLevel
import reporting.IdLabelFormatter
import kotlinx.coroutines.flow.FlowCollector
import data.CacheManager
import data.ExceptionMapper
// ...
 * Emits the cached value for [cacheType] while it is still valid; otherwise fetches it,
 * emits the response and stores it in the cache.
// ...
suspend fun FlowCollector<Any?>.CacheFirstFlowAlt2(
    cache: CacheManager?,
// ...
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
            var emitting = false
            try {
                if (local.isCacheValid(cacheType)) {
                    Log.d("\uD83D\uDD34CacheType --> ", "from cache " + "cacheType.name" + cacheType.name)
                    val cachedData = CacheManager.getCachedData(local, cacheType, expireMs)
                    if (cachedData != null) {
                        val cached = Gson().fromJson<Any>(cachedData, CacheEntryTypeTokenAlt().type)
                        emitting = true
                        emit(cached)
                        // A cache hit ends here; a null cached entry falls through to the fetch.
                        return
                    }
                }
            } catch (e: Exception) {
                // Before emitting, an error only means the cache was unusable, so it is logged and
                // the fetch runs; once emitting has started, rethrowing keeps the collector from
                // also receiving a network value.
                if (emitting) throw e
                IdLabelFormatter.logToSentry(SentryLevel.WARNING, e)
            }
        }

        // A failure in fetch skips the inner handler and is mapped once by the outer one.
        val response = fetch()
        try {
            emit(Gson().fromJson<Any>(response, ApiResponseTypeTokenAlt().type))
            Log.d("\uD83D\uDD34CacheType -->", "from API")
            // The response is stored only after it parsed and was emitted, so bad data is never
            // cached.
            cache?.saveToCache(data = response, cacheType = cacheType, expiry = cacheHours)
        } catch (ex: Throwable) {
            ExceptionMapper.map(ex)
            throw ex
        }
    } catch (it: Throwable) {
        // Errors rethrown from the cache step land here too, so a failed cached emit also leaves
        // as the mapped exception.
        val mapped = ExceptionMapper.map(it)
        it.message
        throw mapped
    }
}
