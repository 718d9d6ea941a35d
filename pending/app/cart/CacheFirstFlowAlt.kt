/*
 * Delivers one AdapterItemConfigResult to a flow collector. It comes from the cache store when a
 * valid entry can be read and parsed, and otherwise from the API call. Cache problems are reported
 * as warnings and fall through to the network. The API's raw answer is parsed with Gson, emitted,
 * and then written back to the cache.
 */
package app.cart

import android.util.Log
import app.cache.CacheType
import app.cache.CacheStore as CacheManager
import app.data.ExceptionMapper
import app.logging.DevLog
import app.result.AdapterItemConfigResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.sentry.SentryLevel

class CacheFirstFlowAlt(
    private val cacheManager: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheTime: Long,
    private val apiCall: app.cart.ConfigPagerLambda
) {

    suspend fun collectTo(collector: kotlinx.coroutines.flow.FlowCollector<app.result.AdapterItemConfigResult>) {

        // Set just before a cached value is emitted, so the catch below can tell a failure raised
        // by the collector from a failed cache read.
        var fromCache = false
        try {
            if (cacheManager != null && forceRefresh != true && cacheType != null) {
                if (cacheManager.isCacheValid(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)

                    cacheManager.readCache(cacheType, cacheTime)?.let { cached ->
                        val type = object : TypeToken<AdapterItemConfigResult>() {}.type
                        val result = Gson().fromJson<AdapterItemConfigResult>(cached, type)
                        fromCache = true
                        collector.emit(result)
                        // Because let is inline, this returns from collectTo itself, so the API is
                        // not called after a cached value was emitted.
                        return
                    }
                }
            } else {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            }
        } catch (e: Exception) {
            // A failure thrown by the collector after a cached emit is rethrown, instead of
            // falling through to a second emit from the network.
            if (fromCache) throw e
            // cache read failed → continue to API
            DevLog.report(SentryLevel.WARNING, e)
        }

        // Fetch from API
        try {
            val remote = apiCall.invoke()

            try {
                val type = object : TypeToken<AdapterItemConfigResult>() {}.type
                val result = Gson().fromJson<AdapterItemConfigResult>(remote, type)

                collector.emit(result)
                Log.d("🔴CacheType -->", "from API")

                // The cache is written only after emit returned, so a parse or collector failure
                // stores nothing.
                if (cacheManager != null) {
                    cacheManager.writeCache(remote, cacheType, cacheTime)
                }
            } catch (e: Throwable) {
                // Let the mapper see the failure, then rethrow it unchanged
                ExceptionMapper.map(e)
                throw e
            }

        } catch (e: Throwable) {
            // Failures reach this point already mapped once by the inner catch; the exception
            // thrown from here is the mapper's result.
            val mapped = ExceptionMapper.map(e)
            e.message
            throw mapped
        }
    }
}
