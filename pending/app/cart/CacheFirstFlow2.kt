package app.cart

import android.util.Log
import app.cache.CacheType
import app.cache.CacheStore as CacheManager
import app.data.ExceptionMapper
import app.logging.DevLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Serves a cached copy when allowed and present, otherwise calls the API, emits its result and
 * saves it.
 */
class CacheFirstFlow2(
    private val cache: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val expireTime: Long,
    private val apiCall: suspend () -> JsonObject
) {

    suspend fun collect(collector: FlowCollector<Any>) {
        // A failure while serving the cached copy is reported and falls back to the API.
        try {
            // A null cache or cache type, or a forced refresh, skips the cache entirely and goes
            // straight to the API.
            if (cache != null && forceRefresh != true && cacheType != null) {
                if (cache.isCacheValid(cacheType)) {
                    Log.d(
                        "🔴CacheType --> ",
                        "from cache cacheType.name" + cacheType.name
                    )
                    // A null from readCache falls through to the API call instead of emitting
                    // nothing.
                    cache.readCache(cacheType, expireTime)?.let { cached ->
                        val busha: Any = Gson()
                            .fromJson(
                                cached,
                                CachedResponseType().type
                            )
                        collector.emit(busha)
                        // Returning here keeps the API from being called once a cached copy has
                        // been emitted.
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
            // Cache read or parse failures are only reported as warnings so the API path still
            // runs.
            DevLog.report(SentryLevel.WARNING, e)
        }

        try {
            val response = apiCall.invoke()
            try {
                val busha: Any = Gson()
                    .fromJson(response, ApiResponseType().type)

                collector.emit(busha)
                Log.d("🔴CacheType -->", "from API")
                // Saving happens after the emit, so a failure in emit leaves the cache untouched.
                cache?.writeCache(response, cacheType, expireTime)
            } catch (e: Throwable) {
                ExceptionMapper.map(e)
                throw e
            }
        } catch (e: Throwable) {
            // Every failure of the API path leaves as the mapped exception, not the original one.
            throw ExceptionMapper.map(e).also {
                e.message
            }
        }
    }
}
