package app.cart

// The parts of app/cart/CacheFirstListFlow.kt that the build does not hold (see README,
// "Files that do not compile yet"); the rest of the file is in src/main/java/app/cart/CacheFirstListFlow.kt.
// ...
import android.util.Log
// ...
import app.core.CacheManager
import app.core.ExceptionMapper
import app.logging.IdLabelFormatter
import com.google.gson.Gson
// ...
import io.sentry.SentryLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
// ...
 * List variant of the cache-first flow; parses with the list response types instead of the
 * single-item ones.
// ...
    private val cache: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val expireTime: Long,
    private val apiCall: suspend () -> JsonObject
) {

    suspend fun collect(collector: FlowCollector<Any>) {
        var emitting = false
        // A failure while serving the cached copy is reported and falls back to the API.
        try {
            // A null cache or cache type, or a forced refresh, bypasses the cache and hits the
            // API.
            if (cache != null && forceRefresh != true && cacheType != null) {
                if (cache.hasCache(cacheType)) {
                    Log.d(
                        "🔴CacheType --> ",
                        "from cache cacheType.name" + cacheType.name
// ...
                    // A null cached value falls through to the API call.
                    cache.getCache(cacheType, expireTime)?.let { cached ->
                        val busha: Any = Gson()
                            .fromJson(
                                cached,
                                CachedListResponseType().type
                            )
                        emitting = true
                        collector.emit(busha)
                        // Returning stops the API call after a cached copy was emitted.
                        return
                    }
                }
            } else {
                Log.d(
                    "🔴CacheType --> ",
                    "cache expire " + cacheType?.name
                )
            }
        } catch (e: Exception) {
            if (emitting || e is CancellationException) throw e
            // Failures while serving the cache are reported and the API is tried next.
            IdLabelFormatter.captureException(SentryLevel.WARNING, e)
        }

        try {
            val response = apiCall.invoke()
            try {
                val busha: Any = Gson()
                    .fromJson(response, ApiListResponseType().type)

                collector.emit(busha)
                Log.d("🔴CacheType -->", "from API")
                // The raw API response is stored only after it parsed and was emitted.
                cache?.saveCache(response, cacheType, expireTime)
            } catch (e: Throwable) {
                ExceptionMapper.mapException(e)
                throw e
            }
        } catch (e: Throwable) {
            // API path failures are rethrown as the mapped exception.
            throw ExceptionMapper.mapException(e).also {
                e.message
            }
        }
    }
}
