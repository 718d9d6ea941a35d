package app.cart

// The parts of app/cart/CacheFirstFetchLambdaAlt.kt that the build does not hold (see README,
// "Files that do not compile yet"); the rest of the file is in src/main/java/app/cart/CacheFirstFetchLambdaAlt.kt.
// ...
import android.util.Log
import app.cache.CacheManager
import app.cache.ExceptionMapper
import app.cache.model.CacheType
import app.utils.IdLabelFormatter
import com.google.gson.Gson
// ...
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException
// ...
 * Emits the cached response when the cache is still valid; otherwise calls the API,
 * emits its response and stores it in the cache.
// ...
    private val cache: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val expiryTime: Long,
    private val apiCall: suspend () -> JsonObject
) : suspend (FlowCollector<CacheFirstResponseTypeAlt>) -> Unit {
    /**
     * Cache failures are only logged, so a missing, invalid or unparsable cache always falls
     * through to the API call below.
     */
    override suspend operator fun invoke(
        flowCollector: FlowCollector<CacheFirstResponseTypeAlt>
    ) {
        try {
            // A null cache, a null cacheType or forceRefresh set to true skips the cache entirely;
            // a null forceRefresh still allows it.
            if (cache != null && forceRefresh != true && cacheType != null) {
                val valid = cache.isCacheValid(cacheType)
                if (valid) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                    // A valid cache can still return null here, in which case the API is called as
                    // if the cache had expired.
                    val dataString = cache.getCache(cacheType, expiryTime)
                    if (dataString != null) {
                        val type = object : TypeToken<CacheFirstResponseTypeAlt>() {}.type
                        val cacheFirstResponseType: CacheFirstResponseTypeAlt = Gson().fromJson(dataString, type)
                        flowCollector.emit(cacheFirstResponseType)
                        // Returning here keeps the collector to a single emission and skips the
                        // API call.
                        return
                    }
                }
            } else {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            IdLabelFormatter.logException(SentryLevel.WARNING, e)
        }

        try {
            // The raw JsonObject is kept so the exact API payload is what gets saved, not the
            // parsed model.
            val response = this.apiCall.invoke()
            try {
                val type = object : TypeToken<CacheFirstResponseTypeAlt>() {}.type
                val apiResponse: CacheFirstResponseTypeAlt = Gson().fromJson(response, type)
                // Emission happens before saving, so a failing save rethrows after the collector
                // already has the API data.
                flowCollector.emit(apiResponse)
                Log.d("🔴CacheType -->", "from API")
                if (cache != null) {
                    // This runs even when cacheType is null, since only cache is checked here.
                    cache.save(response, cacheType, expiryTime, 24)
                }
            } catch (t: Throwable) {
                ExceptionMapper.mapException(t)
                throw t
            }
        } catch (t: Throwable) {
            // Every failure from the API call, parsing, emission or saving leaves as the mapped
            // exception, not the original.
            val mapped = ExceptionMapper.mapException(t)
            t.message
            throw mapped
        }
    }
}
