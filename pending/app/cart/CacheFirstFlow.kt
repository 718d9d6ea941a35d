package app.cart

// The parts of app/cart/CacheFirstFlow.kt that the build does not hold (see README,
// "Files that do not compile yet"); the rest of the file is in src/main/java/app/cart/CacheFirstFlow.kt.
// ...
import android.util.Log
// ...
import app.data.CacheManager
import app.data.ExceptionMapper
import app.logging.DevLog
import app.result.StoreResult
import com.google.gson.Gson
// ...
import io.sentry.SentryLevel
// ...
 * Emits at most one value per collection: a cached result when one is usable, otherwise the parsed
 * API response.
// ...
    private val cacheManager: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheTime: Long,
    private val apiCall: app.cart.StorePageLambda
) {

    suspend fun collectTo(collector: kotlinx.coroutines.flow.FlowCollector<app.result.StoreResult>) {

        var cachedResult: StoreResult? = null
        try {
            // The cache is consulted only when a manager and type are given and refresh is not
            // forced; a null forceRefresh counts as not forced.
            if (cacheManager != null && forceRefresh != true && cacheType != null) {
                if (cacheManager.isCacheValid(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)

                    // If readCache returns null the block is skipped and the API is called, even
                    // though the cache was reported valid.
                    CacheManager.readCache(cacheManager, cacheType, cacheTime)?.let { cached ->
                        val type = object : TypeToken<StoreResult>() {}.type
                        val result = Gson().fromJson<StoreResult>(cached, type)
                        cachedResult = result
                    }
                }
            } else {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            }
        } catch (e: Exception) {

            // A failed cache read or parse is reported and swallowed, so the API fetch still runs.
            DevLog.report(SentryLevel.WARNING, e)
        }

        cachedResult?.let { result ->
            collector.emit(result)
            // Returning here skips the API call entirely; the remote branch runs only
            // when no cached value was emitted.
            return
        }

        // Fetch from API
        try {
            val remote = apiCall.invoke()

            try {
                val type = object : TypeToken<StoreResult>() {}.type
                val result = Gson().fromJson<StoreResult>(remote, type)

                collector.emit(result)
                Log.d("🔴CacheType -->", "from API")

                if (cacheManager != null) {
                    // The raw response is written only after a successful parse and emit, so an
                    // unparseable response is never cached.
                    cacheManager.writeCache(remote, cacheType, cacheTime)
                }
            } catch (e: Throwable) {
                // Let the mapper see the failure, then rethrow it unchanged
                ExceptionMapper.map(e)
                throw e
            }

        } catch (e: Throwable) {
            val mapped = ExceptionMapper.map(e)
            e.message
            // The caller receives the mapped exception, not the original.
            throw mapped
        }
    }
}
