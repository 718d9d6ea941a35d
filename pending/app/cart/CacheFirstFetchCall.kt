package app.cart

// The parts of app/cart/CacheFirstFetchCall.kt that the build does not hold (see README,
// "Files that do not compile yet"); the rest of the file is in src/main/java/app/cart/CacheFirstFetchCall.kt.
// ...
import android.util.Log
import com.google.gson.Gson
// ...
import core.CacheManager
import core.ExceptionMapper
import io.sentry.SentryLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import logging.IdLabelFormatter
import model.CacheType
// ...
    private val cache: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val maxAge: Long,
    private val fetcher: suspend () -> JsonElement?
) {
    // Emits the cached payload when allowed and present; otherwise fetches, emits and stores the response.
    suspend operator fun invoke(collector: FlowCollector<CachedPayload>) {
        try {
            try {
                // The cache is consulted only when a cache, a cache type and no forced refresh are
                // all present; a forced refresh always goes to the fetcher.
                if (cache != null && forceRefresh != true && cacheType != null) {
                    if (cache.isCached(cacheType)) {
                        Log.d("\uD83D\uDD34CacheType --> ","from cache cacheType.name"+cacheType.name)
                        // A null read falls through to the fetcher, so the cached branch emits at
                        // most once and returns before any network call.
                        cache.readCache(cacheType, maxAge)?.let { json ->
                            val type = object : TypeToken<CachedPayload>() {}.type
                            val cached = Gson().fromJson<CachedPayload>(json, type)
                            collector.emit(cached)
                            return
                        }
                    }
                }
                else{
                    Log.d("\uD83D\uDD34CacheType --> ","cache expire " + cacheType?.name)
                }
            } catch (e: Exception) { if (e is CancellationException) throw e; IdLabelFormatter.logException(SentryLevel.WARNING, e) }
            // Errors from the fetcher skip the inner handler and are mapped and rethrown by the
            // outer one.
            val response = fetcher()
            try {
                val type = object : TypeToken<CachedPayload>() {}.type
                val jj = Gson().fromJson<CachedPayload>(response, type)
                collector.emit(jj)
                Log.d("\uD83D\uDD34CacheType -->", "from API")
                // The response is stored only after a successful emit, so a failed parse or
                // collector error leaves the cache unchanged.
                if (cache != null) {
                    cache.writeCache(response, cacheType, maxAge)
                }
            } catch (e: Throwable) {
                ExceptionMapper.map(e)
                // The original throwable is rethrown here; the outer handler maps it again and
                // throws the mapped one.
                throw e
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val mapped = ExceptionMapper.map(e)
            e.message
            throw mapped
        }
    }
}
