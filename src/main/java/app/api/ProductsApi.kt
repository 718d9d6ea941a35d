package app.api

import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.POST as o_2
import retrofit2.http.Part as q_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.QueryMap as u_2
import com.google.gson.JsonObject as p_2
import okhttp3.MultipartBody

/**
 * Paged calls take page and per_page; sort_by may be null, and a null query value is left out of
 * the request.
 */
interface ProductsApi {

    @f_2("products/offers")
    suspend fun getOffers(
        @t_2("sort_by") sortBy: String?,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    @f_2("products/favorites")
    suspend fun getFavorites(): p_2

    @o_2("products/favorites/{product_id}")
    suspend fun addFavorite(@s_2("product_id") productId: Long): p_2

    @b_2("products/favorites/{product_id}")
    suspend fun removeFavorite(@s_2("product_id") productId: Long): p_2

    /**
     * Product routes take a Long product id, while category and brand ids are Strings.
     */
    @f_2("products/{product_id}/details")
    suspend fun getProductDetails(@s_2("product_id") productId: Long): p_2

    @f_2("products/{product_id}/comments")
    suspend fun getProductComments(
        @s_2("product_id") productId: Long,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    @o_2("products/{product_id}/comments")
    suspend fun addProductComment(
        @s_2("product_id") productId: Long,
        @a_2 payload: HashMap<String, String>
    ): p_2

    @f_2("products/{product_id}/size-guides")
    suspend fun getSizeGuides(@s_2("product_id") productId: Long): p_2

    /**
     * The buy-as-gift path is read with GET and written with POST, and the write takes a raw Gson
     * tree.
     */
    @f_2("products/{product_id}/buy-as-gift")
    suspend fun getBuyAsGift(@s_2("product_id") productId: Long): p_2

    @o_2("products/{product_id}/buy-as-gift")
    suspend fun setBuyAsGift(
        @s_2("product_id") productId: Long,
        @a_2 payload: p_2
    ): p_2

    /**
     * Booking data lives under the cart path but is keyed by product id.
     */
    @f_2("cart/booking/product/{product_id}")
    suspend fun getBookingProduct(@s_2("product_id") productId: Long): p_2

    @f_2("products/maybe-you-like/{product_id}")
    suspend fun getSimilarProducts(@s_2("product_id") productId: Long): p_2

    @o_2("products/{product_id}/availability-notify")
    suspend fun requestAvailabilityNotify(
        @s_2("product_id") productId: Long,
        @a_2 payload: HashMap<String, Any>
    ): p_2

    /**
     * Quick checkout sits under checkout/, not products/.
     */
    @o_2("checkout/quick-checkout")
    suspend fun quickCheckout(@a_2 payload: HashMap<String, Any>): p_2

    @f_2("products/latest")
    suspend fun getLatestProducts(
        @t_2("sort_by") sortBy: String?,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    @f_2("products/most-sales")
    suspend fun getMostSold(
        @t_2("sort_by") sortBy: String?,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    @f_2("products/search")
    suspend fun searchProducts(
        @t_2("query") query: String,
        @t_2("sort_by") sortBy: String?,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    @f_2("products/category/{category_id}")
    suspend fun getCategoryProducts(
        @s_2("category_id") categoryId: String,
        @t_2("sort_by") sortBy: String?,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    /**
     * getProductsLimited and getProductsPaged share an endpoint; one caps the result with limit,
     * the other pages it. Filter map keys become query names as they stand.
     */
    @f_2("products")
    suspend fun getProductsLimited(
        @u_2 filters: MutableMap<String, Long>,
        @t_2("source") source: String,
        @t_2("limit") limit: Int
    ): p_2

    @f_2("products")
    suspend fun getProductsPaged(
        @u_2 filters: MutableMap<String, Long>,
        @t_2("source") source: String,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    /**
     * The brands endpoint serves both the filtered list and keyword search, depending on which
     * queries are sent.
     */
    @f_2("brands")
    suspend fun getBrands(
        @u_2 filters: MutableMap<String, Long>,
        @t_2("source") source: String,
        @t_2("limit") limit: Int
    ): p_2

    @f_2("brands")
    suspend fun searchBrands(
        @t_2("keyword") keyword: String,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    @f_2("brands/{brand_id}")
    suspend fun getBrandProducts(
        @s_2("brand_id") brandId: String,
        @t_2("page") page: Int,
        @t_2("per_page") perPage: Int
    ): p_2

    /**
     * The bracketed query name sends the entity as a one-element array parameter.
     */
    @f_2("metadata/values")
    suspend fun getMetadataValues(
        @t_2("entities[]") entityId: Long,
        @t_2("type") type: String
    ): p_2

    @f_2("offers/product/{product_id}")
    suspend fun getProductOffer(@s_2("product_id") productId: Long): p_2

    /**
     * Gift images are uploaded as multipart, separate from the gift payload itself.
     */
    @l_2
    @o_2("products/buy-as-gift/image")
    suspend fun uploadBuyAsGiftImage(@q_2 image: MutableList<MultipartBody.Part>): p_2
}
