/*
 * Builds the flows that store screens collect. Each flow wraps one MiscApi call in a cache-first
 * flow class, together with a CacheType key and a cacheTime of 0L. Loads that take forceRefresh
 * pass it through, so the caller decides whether the cache is bypassed. loadSchema always forces a
 * refresh, and the page-text save passes no cache at all. The last three members hand their call
 * to cacheFirstFetchWrapper instead of a dedicated flow class.
 */
package app.cart

import app.api.MiscApi
import app.cache.CacheStore
import app.cache.CacheType
import app.data.BaseRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

/**
 * cacheManager is nullable and is handed unchanged to every cache-first flow below except the
 * page-text save.
 */
class StoreRepository(
    val storeService: MiscApi,
    val cacheManager: CacheStore?
) : BaseRepository() {



    /**
     * The raw answer is wrapped in QuateTraRawResult before the flow receives it.
     */
    fun loadQuateTra(forceRefresh: Boolean) =
        flow(
            QuateTraCacheFlow(

                cacheManager = cacheManager,
                forceRefresh = forceRefresh,
                cacheType = CacheType.QuateTra,
                cacheTime = 0L,

                apiCall = { QuateTraRawResult(storeService.getQuateTra()) }
            ),
        )


    /**
     * A write, so no cache store, cache type or refresh flag is given. The text is sent as a map
     * with the single key content.
     */
    fun savePageText(pageId: String, text: String) =
        flow(
            PageTextSaveFlow(

                cacheManager = null,
                forceRefresh = null,
                cacheType = null,
                cacheTime = 0L,

                apiCall = {

                    storeService.postPageComment(
                        pageId,
                        hashMapOf("content" to text)
                    )

                }

            ),
        )


    /**
     * The loyalty-points answer is serialized back to a JSON string with Gson and then wrapped, so
     * the flow receives text rather than the parsed object.
     */
    fun loadLoyaltyPoints(forceRefresh: Boolean) =
        flow(
            LoyaltyPointsCacheFlow(

                cacheManager = cacheManager,
                forceRefresh = forceRefresh,
                cacheType = CacheType.LoyaltyPoints,
                cacheTime = 0L,

                apiCall = {

                    LoyaltyPointsRawResult(

                        Gson().toJson(
                            storeService.getProfileLoyaltyPoints()
                        )

                    )

                }

            ),
        )


    /**
     * The language code is carried into LanguageWordsRawResult next to the serialized
     * translations. However, the cache key is the same CacheType.LanguageWords whatever
     * currentLang is.
     */
    fun loadLanguageWords(currentLang: String, forceRefresh: Boolean) =
        flow(
            LanguageWordsCacheFlow(

                cacheManager = cacheManager,
                forceRefresh = forceRefresh,
                cacheType = CacheType.LanguageWords,
                cacheTime = 0L,

                apiCall = {

                    LanguageWordsRawResult(

                        currentLang,

                        Gson().toJson(
                            storeService.getTranslations(currentLang)
                        )

                    )

                }

            ),
        )

    /**
     * From here on the flow is wrapped in LoadResult together with a fixed integer, unlike the
     * loads above.
     */
    fun loadCategories(forceRefresh: Boolean) =
        LoadResult(

            flow(
                CategoriesCacheFlow(

                    cacheManager = cacheManager,
                    forceRefresh = forceRefresh,
                    cacheType = CacheType.Categories,
                    cacheTime = 0L,

                    apiCall = {
                        storeService.getProductCategories()
                    }

                ),
            ),

            5
        )


    fun loadHomePage(forceRefresh: Boolean) =
        LoadResult(

            flow(
                HomePageCacheFlow(

                    cacheManager = cacheManager,
                    forceRefresh = forceRefresh,
                    cacheType = CacheType.HomePage,
                    cacheTime = 0L,

                    apiCall = {
                        storeService.getHomepageComponent()
                    }

                ),
            ),

            6
        )



    /**
     * forceRefresh is true: each launch reads the store's schema from the server, so a setting the
     * merchant changed since the last launch (payments, ...) is followed; the answer is still cached.
     */
    fun loadSchema() =
        LoadResult(

            flow(
                SchemaCacheFlow(

                    cacheManager = cacheManager,
                    forceRefresh = true,
                    cacheType = CacheType.Schema,
                    cacheTime = 0L,

                    apiCall = {
                        storeService.getAppSchema()
                    }

                ),
            ),

            7
        )

    /** The scopes the store sells from (the home page's location label and branch picker). */
    fun loadScopes() = cacheFirstFetchWrapper { storeService.getScopes() }

    /** The customer's notifications (the first hundred, newest first) as a list of [com.elmerio.models.StoreNotification]. */
    fun getNotifications(): kotlinx.coroutines.flow.Flow<Any> = cacheFirstFetchWrapper {
        // Only the data member of the JSON answer is parsed; the rest of the response is dropped.
        val data = storeService.getNotifications(1, 100).get("data")
        // The anonymous TypeToken keeps the List element type at runtime, so Gson builds
        // StoreNotification objects instead of generic maps.
        Gson().fromJson<List<com.elmerio.models.StoreNotification>>(
            data, object : com.google.gson.reflect.TypeToken<List<com.elmerio.models.StoreNotification>>() {}.type
        ) as Any
    }

    /** Marks the customer's notification [id] read. */
    fun markNotificationRead(id: Long): kotlinx.coroutines.flow.Flow<Any> =
        cacheFirstFetchWrapper { storeService.markNotificationRead(id.toString()) }
}
