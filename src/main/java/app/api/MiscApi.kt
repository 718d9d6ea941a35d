/*
 * Declares Retrofit suspend calls for assorted store content: notifications, ads, translations,
 * homepage and schema components, articles, store pages and their comments, ratings, scopes and
 * loyalty points. Each returns the raw JSON response as a Gson JsonObject, and paged calls take
 * page and per_page query values.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonObject

interface MiscApi {

    /**
     * Shares the notifications path with getNotifications; this POST carries the id only as a
     * query value and sends an empty body.
     */
    @POST("notifications")
    suspend fun markNotificationRead(@Query("id") id: String): JsonObject

    @GET("advertisements")
    suspend fun getAdvertisements(): JsonObject

    /**
     * lang becomes the file name, so "en" requests translations/en.json.
     */
    @GET("translations/{lang}.json")
    suspend fun getTranslations(@Path("lang") lang: String): JsonObject

    @GET("component/classifications")
    suspend fun getClassificationComponents(): JsonObject

    @GET("component/homepage")
    suspend fun getHomepageComponent(): JsonObject

    @GET("mobile-app/schema")
    suspend fun getAppSchema(): JsonObject

    @POST("onesignal")
    suspend fun registerOneSignal(@Body body: HashMap<String, Any>): JsonObject

    @POST("decode-id")
    suspend fun decodeId(@Body body: HashMap<String, String>): JsonObject

    @GET("products/categories")
    suspend fun getProductCategories(): JsonObject

    @GET("mobile-app/preview/verify/{code}")
    suspend fun verifyMobileAppPreview(@Path("code") code: String): JsonObject

    @GET("blog")
    suspend fun getBlog(): JsonObject

    @GET("articles")
    suspend fun getArticles(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("articles/{articleId}")
    suspend fun getArticle(@Path("articleId") articleId: String): JsonObject

    /**
     * This URL has the same shape as getArticle's; only the page and per_page queries differ
     * between the two requests.
     */
    @GET("articles/{tagOrCategoryId}")
    suspend fun getArticlesByTag(
        @Path("tagOrCategoryId") tagOrCategoryId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("store/about")
    suspend fun getQuateTra(): JsonObject

    @GET("payment/methods")
    suspend fun getPaymentMethods(): JsonObject

    /**
     * The three rating submissions differ only in the target path: products, store or shipping.
     */
    @POST("rating/products")
    suspend fun submitProductRating(@Body body: HashMap<String, Any>): JsonObject

    @POST("rating/store")
    suspend fun submitStoreRating(@Body body: HashMap<String, Any>): JsonObject

    @POST("rating/shipping")
    suspend fun submitShippingRating(@Body body: HashMap<String, Any>): JsonObject

    @GET("rating/{order_id}")
    suspend fun getOrderRating(@Path("order_id") orderId: Long): JsonObject

    @GET("rating")
    suspend fun getRating(): JsonObject

    @GET("store/pages/{page_id}")
    suspend fun getStorePage(@Path("page_id") pageId: String): JsonObject

    @GET("store/pages/{page_id}/comments")
    suspend fun getPageComments(
        @Path("page_id") pageId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @POST("store/pages/{page_id}/comments")
    suspend fun postPageComment(
        @Path("page_id") pageId: String,
        @Body body: HashMap<String, String>
    ): JsonObject

    /**
     * Reporting sends no body; the comment id in the path is the only input, as with likeComment.
     */
    @POST("feedback/{comment_id}/report")
    suspend fun reportComment(@Path("comment_id") commentId: Long): JsonObject

    /** A like of the comment by the signed-in customer; a second one takes it back (the comments' like, written from its callers). */
    @POST("feedback/{comment_id}/like")
    suspend fun likeComment(@Path("comment_id") commentId: Long): JsonObject

    /**
     * POST and GET share the scopes path, and availability is checked for one product at a time
     * through the product_id query.
     */
    @POST("scopes")
    suspend fun registerScopes(@Body body: HashMap<String, Any>): JsonObject

    @GET("scopes")
    suspend fun getScopes(): JsonObject

    @GET("scopes/availability")
    suspend fun checkScopeAvailability(@Query("product_id") productId: Long): JsonObject

    /**
     * Same path as markNotificationRead, but read with GET and paged.
     */
    @GET("notifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): JsonObject

    @GET("profile/loyalty/points")
    suspend fun getProfileLoyaltyPoints(): JsonObject
}
