package app.api

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import com.google.gson.JsonObject as p_2

interface MiscApi {

    /**
     * The notifications path is POST with an id query to mark one read, and GET with page queries
     * to list them.
     */
    @o_2("notifications")
    suspend fun markNotificationRead(@t_2("id") id: String): p_2

    @f_2("advertisements")
    suspend fun getAdvertisements(): p_2

    /**
     * The language code forms the JSON file name, for example "en" fetches translations/en.json.
     */
    @f_2("translations/{lang}.json")
    suspend fun getTranslations(@s_2("lang") lang: String): p_2

    @f_2("component/classifications")
    suspend fun getClassificationComponents(): p_2

    @f_2("component/homepage")
    suspend fun getHomepageComponent(): p_2

    @f_2("mobile-app/schema")
    suspend fun getAppSchema(): p_2

    /**
     * Push registration body is built by the caller; the shape is not checked here.
     */
    @o_2("onesignal")
    suspend fun registerOneSignal(@a_2 body: HashMap<String, Any>): p_2

    /**
     * The body maps string keys to strings only.
     */
    @o_2("decode-id")
    suspend fun decodeId(@a_2 body: HashMap<String, String>): p_2

    @f_2("products/categories")
    suspend fun getProductCategories(): p_2

    @f_2("mobile-app/preview/verify/{code}")
    suspend fun verifyMobileAppPreview(@s_2("code") code: String): p_2

    @f_2("blog")
    suspend fun getBlog(): p_2

    @f_2("articles")
    suspend fun getArticles(
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    @f_2("articles/{articleId}")
    suspend fun getArticle(@s_2("articleId") articleId: String): p_2

    /**
     * Shares its path pattern with getArticle, so the server, not the client, tells a tag or
     * category id from an article id.
     */
    @f_2("articles/{tagOrCategoryId}")
    suspend fun getArticlesByTag(
        @s_2("tagOrCategoryId") tagOrCategoryId: String,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    @f_2("store/about")
    suspend fun getQuateTra(): p_2

    @f_2("payment/methods")
    suspend fun getPaymentMethods(): p_2

    @o_2("rating/products")
    suspend fun submitProductRating(@a_2 body: HashMap<String, Any>): p_2

    @o_2("rating/store")
    suspend fun submitStoreRating(@a_2 body: HashMap<String, Any>): p_2

    @o_2("rating/shipping")
    suspend fun submitShippingRating(@a_2 body: HashMap<String, Any>): p_2

    /**
     * Rating for one order is read by a Long order id, while the three submit calls each post a
     * map.
     */
    @f_2("rating/{order_id}")
    suspend fun getOrderRating(@s_2("order_id") orderId: Long): p_2

    @f_2("rating")
    suspend fun getRating(): p_2

    /**
     * Store page ids are Strings, while comment report ids are Longs.
     */
    @f_2("store/pages/{page_id}")
    suspend fun getStorePage(@s_2("page_id") pageId: String): p_2

    @f_2("store/pages/{page_id}/comments")
    suspend fun getPageComments(
        @s_2("page_id") pageId: String,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    @o_2("store/pages/{page_id}/comments")
    suspend fun postPageComment(
        @s_2("page_id") pageId: String,
        @a_2 body: HashMap<String, String>
    ): p_2

    @o_2("feedback/{comment_id}/report")
    suspend fun reportComment(@s_2("comment_id") commentId: Long): p_2

    /** A like of the comment by the signed-in customer; a second one takes it back (the comments' like, written from its callers). */
    @o_2("feedback/{comment_id}/like")
    suspend fun likeComment(@s_2("comment_id") commentId: Long): p_2

    /**
     * Scopes are written by POST and read by GET on the same path.
     */
    @o_2("scopes")
    suspend fun registerScopes(@a_2 body: HashMap<String, Any>): p_2

    @f_2("scopes")
    suspend fun getScopes(): p_2

    /**
     * Availability is checked per product through the product_id query.
     */
    @f_2("scopes/availability")
    suspend fun checkScopeAvailability(@t_2("product_id") productId: Long): p_2

    @f_2("notifications")
    suspend fun getNotifications(
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    /**
     * Profile loyalty points are a separate endpoint from the cart loyalty endpoint.
     */
    @f_2("profile/loyalty/points")
    suspend fun getProfileLoyaltyPoints(): p_2
}
