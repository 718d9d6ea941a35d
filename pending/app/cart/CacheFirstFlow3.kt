/*
 * Performs a cache-first load as an extension on a FlowCollector. With a cache, a type and no
 * forced refresh, a valid non-null cached entry is parsed and emitted, and that ends the call;
 * otherwise fetchBlock runs and its JSON is parsed, emitted and then saved. Cache lookup failures
 * are only logged, while any failure in fetching, parsing, emitting or saving leaves as the
 * exception produced by ExceptionMapper.
 */
package app.cart

// The parts of app/cart/CacheFirstFlow3.kt that the build does not hold (see README,
// "Files that do not compile yet"); the rest of the file is in src/main/java/app/cart/CacheFirstFlow3.kt.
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
suspend fun FlowCollector<Any?>.CacheFirstFlow3(
    cache: CacheManager?,
// ...
    cacheExpiry: Long,
    fetchBlock: suspend () -> JsonElement?
) {
    try {
        // A null cache, a null type or a forced refresh skips the cache and always goes to the
        // network.
        if (cache == null || forceRefresh == true || cacheType == null) {
            Log.d("\uD83D\uDD34CacheType --> ", "cache expire ${cacheType?.name}")
        } else {
            var cachedData: Any? = null
            // hit is kept apart from cachedData because Gson returns null for a JSON null, and
            // that parsed null must still count as a hit and be emitted.
            var hit = false
            try {
                if (cache.isCacheValid(cacheType)) {
                    Log.d("\uD83D\uDD34CacheType --> ", "from cache " + "cacheType.name" + cacheType.name)
                    val cached = CacheManager.getCachedData(cache, cacheType, cacheExpiry)
                    if (cached != null) {
                        cachedData = Gson().fromJson<Any>(cached, CacheEntryTypeToken().type)
                        hit = true
                    }
                }
            } catch (cacheEx: Exception) {
                IdLabelFormatter.logToSentry(SentryLevel.WARNING, cacheEx)
            }
            // The emit sits outside the inner try, so a collector failure on the cached value is
            // not logged as a cache error but goes to the outer handler.
            if (hit) {
                emit(cachedData)
                // Returning here keeps a cache hit from also fetching; a null entry falls
                // through to the fetch.
                return
            }
        }

        val temp = fetchBlock()
        try {
            Gson().fromJson<Any>(temp, ApiResponseTypeToken().type)
                .also {
                    emit(it)
                    Log.d("\uD83D\uDD34CacheType -->", "from API")
                    // Saving happens only after a successful emit, so a parse failure leaves the
                    // cache untouched.
                    cache?.saveToCache(data = temp, cacheType = cacheType, expiry = cacheExpiry)
                }
        } catch (mapEx: Throwable) {
            // The mapped result is dropped and the original rethrown, so the outer handler maps
            // these failures a second time.
            ExceptionMapper.map(mapEx)
            throw mapEx
        }
    } catch (t: Throwable) {
        val ex = ExceptionMapper.map(t)
        t.message
        throw ex
    }
}
