package app.cart

import app.cache.CacheStore
import app.cache.CacheType
import app.data.CacheFirstBlock
import com.elmerio.models.LanguageWords
import com.google.gson.reflect.TypeToken

/**
 * Cache-first body of the translations; it emits the words themselves, not a response wrapper.
 */
class LanguageWordsCacheFlow(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> LanguageWordsRawResult
) : CacheFirstBlock<LanguageWords>(
    cacheManager,
    forceRefresh,
    cacheType,
    cacheTime,
    object : TypeToken<LanguageWords>() {}.type,
    { apiCall().toJsonElement() }
)
