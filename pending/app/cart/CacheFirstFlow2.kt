package app.cart

// The parts of app/cart/CacheFirstFlow2.kt that the build does not hold (see README,
// "Files that do not compile yet"); the rest of the file is in src/main/java/app/cart/CacheFirstFlow2.kt.
// ...
import android.util.Log
// ...
import app.core.CacheManager
import app.core.ExceptionMapper
import app.logging.IdLabelFormatter
import com.google.gson.Gson
// ...
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
// ...
 * Serves a cached copy when allowed and present, otherwise calls the API, emits its result and
 * saves it.
// ...
    private val cache: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val expireTime: Long,
    private val apiCall: suspend () -> JsonObject
) {

    suspend fun collect(collector: FlowCollector<Any>) {
        var fromCache: Any? = null
        // A failure while reading the cached copy is reported and falls back to the API.
        try {
            // A null cache or cache type, or a forced refresh, skips the cache entirely and goes
            // straight to the API.
            if (cache != null && forceRefresh != true && cacheType != null) {
                if (cache.hasCache(cacheType)) {
                    Log.d(
                        "🔴CacheType --> ",
                        "from cache cacheType.name" + cacheType.name
// ...
                    // A null from getCache falls through to the API call instead of emitting
                    // nothing.
                    cache.getCache(cacheType, expireTime)?.let { cached ->
                        val busha: Any = Gson()
                            .fromJson(
                                cached,
                                CachedResponseType().type
                            )
                        fromCache = busha
                    }
                }
            } else {
                Log.d(
                    "🔴CacheType --> ",
                    "cache expire " + cacheType?.name
                )
            }
        } catch (e: Exception) {
            // Cache read or parse failures are only reported as warnings so the API path still
            // runs.
            IdLabelFormatter.captureException(SentryLevel.WARNING, e)
        }
        fromCache?.let {
            collector.emit(it)
            // Returning here keeps the API from being called once a cached copy has
            // been emitted.
            return
        }

        try {
            val response = apiCall.invoke()
            try {
                val busha: Any = Gson()
                    .fromJson(response, ApiResponseType().type)

                collector.emit(busha)
                Log.d("🔴CacheType -->", "from API")
                // Saving happens after the emit, so a failure in emit leaves the cache untouched.
                cache?.saveCache(response, cacheType, expireTime)
            } catch (e: Throwable) {
                ExceptionMapper.mapException(e)
                throw e
            }
        } catch (e: Throwable) {
            // Every failure of the API path leaves as the mapped exception, not the original one.
            throw ExceptionMapper.mapException(e).also {
                e.message
            }
        }
    }
}
