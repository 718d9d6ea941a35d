package app.cart

// The parts of app/cart/CacheFirstFetchVariant.kt that the build does not hold (see README,
// "Files that do not compile yet"); the rest of the file is in src/main/java/app/cart/CacheFirstFetchVariant.kt.
// ...
import android.util.Log
import com.google.gson.Gson
import com.google.gson.p_2
// ...
import com.elmerio.models.ResponseModel
import io.sentry.SentryLevel
import j0.IdLabelFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import ya.CacheManager
import ya.ExceptionMapper
import Dd.CacheType
// ...
 * Same flow as the cart-response fetch, but it parses into CacheContentVariant.
// ...
    private val cacheStore: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheTime: Long,
    private val fetchCall: suspend () -> p_2?
) {

    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // A failing cache read is reported and falls back to the network call
        try {
            // Store, type and forceRefresh must all allow it, and a null forceRefresh counts as
            // false.
            if (cacheStore != null && forceRefresh != true && cacheType != null) {
                if (cacheStore.isCacheValid(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                    val cachedContent = cacheStore.readCache(cacheType, cacheTime)
                    // Null cached content falls through to the network call.
                    if (cachedContent != null) {
                        val type = object : TypeToken<ResponseModel<CacheContentVariant>>() {}.type
                        collector.emit(Gson().fromJson<Any>(cachedContent, type))
                        // Returning here means a cache hit never triggers a network call.
                        return
                    }
                }
            } else {
                Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only Exception is caught here, so other Throwables still propagate.
            IdLabelFormatter.logException(SentryLevel.WARNING, e)
        }

        try {
            val response = fetchCall()
            try {
                val type = object : TypeToken<ResponseModel<CacheContentVariant>>() {}.type
                collector.emit(Gson().fromJson<Any>(response, type))

                Log.d("🔴CacheType -->", "from API")
                // The cache is written only after a successful parse and emit.
                cacheStore?.writeCache(response, cacheType, cacheTime, 24)
            } catch (e: Throwable) {
                ExceptionMapper.map(e)
                throw e
            }
        } catch (e: Throwable) {
            // Callers only ever see the mapped exception.
            val mapped = ExceptionMapper.map(e)
            e.message
            throw mapped
        }
    }
}
