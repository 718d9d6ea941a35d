/*
 * Declares Retrofit suspend calls for product listings and details, favorites, comments, gift
 * options, brands, metadata and offers, plus quick checkout and a gift image upload. Listing calls
 * share the pattern of an optional sort_by with page and per_page, and each call returns the raw
 * JSON response as a Gson JsonObject.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import com.google.gson.JsonObject
import okhttp3.MultipartBody

interface ProductsApi {

    /**
     * sortBy is nullable; Retrofit leaves out a null query value, so passing null sends no sort_by
     * at all.
     */
    @GET("products/offers")
    suspend fun getOffers(
        @Query("sort_by") sortBy: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("products/favorites")
    suspend fun getFavorites(): JsonObject

    /**
     * POST adds and DELETE removes the favorite for the same product_id.
     */
    @POST("products/favorites/{product_id}")
    suspend fun addFavorite(@Path("product_id") productId: Long): JsonObject

    @DELETE("products/favorites/{product_id}")
    suspend fun removeFavorite(@Path("product_id") productId: Long): JsonObject

    @GET("products/{product_id}/details")
    suspend fun getProductDetails(@Path("product_id") productId: Long): JsonObject

    @GET("products/{product_id}/comments")
    suspend fun getProductComments(
        @Path("product_id") productId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @POST("products/{product_id}/comments")
    suspend fun addProductComment(
        @Path("product_id") productId: Long,
        @Body payload: HashMap<String, String>
    ): JsonObject

    @GET("products/{product_id}/size-guides")
    suspend fun getSizeGuides(@Path("product_id") productId: Long): JsonObject

    @GET("products/{product_id}/buy-as-gift")
    suspend fun getBuyAsGift(@Path("product_id") productId: Long): JsonObject

    /**
     * Same path as getBuyAsGift: GET reads and POST sends a JsonObject payload.
     */
    @POST("products/{product_id}/buy-as-gift")
    suspend fun setBuyAsGift(
        @Path("product_id") productId: Long,
        @Body payload: JsonObject
    ): JsonObject

    @GET("cart/booking/product/{product_id}")
    suspend fun getBookingProduct(@Path("product_id") productId: Long): JsonObject

    @GET("products/maybe-you-like/{product_id}")
    suspend fun getSimilarProducts(@Path("product_id") productId: Long): JsonObject

    @POST("products/{product_id}/availability-notify")
    suspend fun requestAvailabilityNotify(
        @Path("product_id") productId: Long,
        @Body payload: HashMap<String, Any>
    ): JsonObject

    @POST("checkout/quick-checkout")
    suspend fun quickCheckout(@Body payload: HashMap<String, Any>): JsonObject

    @GET("products/latest")
    suspend fun getLatestProducts(
        @Query("sort_by") sortBy: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("products/most-sales")
    suspend fun getMostSold(
        @Query("sort_by") sortBy: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * query is non-null and always sent; for example, query "shoe" with page 2, per_page 20 and a
     * null sortBy yields products/search?query=shoe&page=2&per_page=20.
     */
    @GET("products/search")
    suspend fun searchProducts(
        @Query("query") query: String,
        @Query("sort_by") sortBy: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("products/category/{category_id}")
    suspend fun getCategoryProducts(
        @Path("category_id") categoryId: String,
        @Query("sort_by") sortBy: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * Each filters entry becomes its own query parameter, with its Long value written as text; for
     * example, {a=5} with source "home" and limit 10 gives products?a=5&source=home&limit=10.
     */
    @GET("products")
    suspend fun getProductsLimited(
        @QueryMap filters: MutableMap<String, Long>,
        @Query("source") source: String,
        @Query("limit") limit: Int
    ): JsonObject

    /**
     * Same filters and source as getProductsLimited, but paged instead of capped by limit.
     */
    @GET("products")
    suspend fun getProductsPaged(
        @QueryMap filters: MutableMap<String, Long>,
        @Query("source") source: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("brands")
    suspend fun getBrands(
        @QueryMap filters: MutableMap<String, Long>,
        @Query("source") source: String,
        @Query("limit") limit: Int
    ): JsonObject

    /**
     * Same brands path as getBrands; here a keyword search with paging replaces the filter map and
     * limit.
     */
    @GET("brands")
    suspend fun searchBrands(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("brands/{brand_id}")
    suspend fun getBrandProducts(
        @Path("brand_id") brandId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    /**
     * The query name entities[] is sent with one entity id per call.
     */
    @GET("metadata/values")
    suspend fun getMetadataValues(
        @Query("entities[]") entityId: Long,
        @Query("type") type: String
    ): JsonObject

    @GET("offers/product/{product_id}")
    suspend fun getProductOffer(@Path("product_id") productId: Long): JsonObject

    /**
     * Sends the given parts as a multipart body; unlike the other buy-as-gift calls, it takes no
     * product id.
     */
    @Multipart
    @POST("products/buy-as-gift/image")
    suspend fun uploadBuyAsGiftImage(@Part image: MutableList<MultipartBody.Part>): JsonObject
}
