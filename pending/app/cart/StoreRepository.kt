package app.cart

import app.api.MiscApi
import app.cache.CacheStore
import app.cache.CacheType
import app.data.BaseRepository
import com.google.gson.Gson
import com.google.gson.JsonObject

class StoreRepository(
    private val storeService: MiscApi,
    private val cacheManager: CacheStore?
) : BaseRepository() {



    /**
     * The cacheTime of 0L is passed through to the cache layer, as in every builder in this class.
     */
    fun loadQuateTra(forceRefresh: Boolean) =
        xf.k_2(
            QuateTraCacheFlow(

                cacheManager = cacheManager,
                forceRefresh = forceRefresh,
                cacheType = CacheType.QuateTra,
                cacheTime = 0L,

                apiCall = { QuateTraRawResult(storeService.getQuateTra()) }
            ),
            2
        )


    /**
     * A write with no cache manager, type or refresh flag, so it always goes to the network and
     * nothing is stored.
     */
    fun savePageText(pageId: String, text: String) =
        xf.k_2(
            PageTextSaveFlow(

                cacheManager = null,
                forceRefresh = null,
                cacheType = null,
                cacheTime = 0L,

                apiCall = {

                    storeService.submitStoreText(
                        pageId,
                        JsonObject().apply { addProperty("content", text) }
                    )

                }

            ),
            2
        )


    /**
     * The API response is serialised back to a JSON string with Gson before being wrapped.
     */
    fun loadLoyaltyPoints(forceRefresh: Boolean) =
        xf.k_2(
            LoyaltyPointsCacheFlow(

                cacheManager = cacheManager,
                forceRefresh = forceRefresh,
                cacheType = CacheType.LoyaltyPoints,
                cacheTime = 0L,

                apiCall = {

                    LoyaltyPointsRawResult(

                        Gson().toJson(
                            storeService.getLoyaltyPoints()
                        )

                    )

                }

            ),
            2
        )


    /**
     * The language code is kept alongside the words, so the wrapped result records which language
     * was fetched.
     */
    fun loadLanguageWords(currentLang: String, forceRefresh: Boolean) =
        xf.k_2(
            LanguageWordsCacheFlow(

                cacheManager = cacheManager,
                forceRefresh = forceRefresh,
                cacheType = CacheType.LanguageWords,
                cacheTime = 0L,

                apiCall = {

                    LanguageWordsRawResult(

                        currentLang,

                        Gson().toJson(
                            storeService.getLanguageWords(currentLang)
                        )

                    )

                }

            ),
            2
        )

    /**
     * Each LoadResult receives a distinct integer here; the categories load uses 5.
     */
    fun loadCategories(forceRefresh: Boolean) =
        LoadResult(

            xf.k_2(
                CacheFirstFlowAlt2(

                    cacheManager = cacheManager,
                    forceRefresh = forceRefresh,
                    cacheType = CacheType.Categories,
                    cacheTime = 0L,

                    apiCall = {
                        storeService.getCategories()
                    }

                ),
                2
            ),

            5
        )


    fun loadHomePage(forceRefresh: Boolean) =
        LoadResult(

            xf.k_2(
                HomePageCacheFlow(

                    cacheManager = cacheManager,
                    forceRefresh = forceRefresh,
                    cacheType = CacheType.HomePage,
                    cacheTime = 0L,

                    apiCall = {
                        storeService.getHomePage()
                    }

                ),
                2
            ),

            6
        )



    /**
     * forceRefresh is fixed to null, so the schema is read from cache whenever the cache reports
     * it valid.
     */
    fun loadSchema() =
        LoadResult(

            xf.k_2(
                SchemaCacheFlow(

                    cacheManager = cacheManager,
                    forceRefresh = null,
                    cacheType = CacheType.Schema,
                    cacheTime = 0L,

                    apiCall = {
                        storeService.getCategoriesSchema()
                    }

                ),
                2
            ),

            7
        )
}
