/*
 * Declares Retrofit suspend calls for a cart's life cycle: creating or loading it, item changes,
 * coupons, loyalty points, offers, price quotes, image uploads and a mini checkout. Cart ids are
 * typed Any, and Retrofit puts their string form into the path. Every call returns the raw JSON
 * response as a Gson JsonObject.
 */
package app.api

import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonObject
import okhttp3.MultipartBody

interface CartApi {

    @GET("cart/generate")
    suspend fun generateCart(): JsonObject

    @GET("cart/{cart}")
    suspend fun getCart(@Path("cart") cartId: Any): JsonObject

    /**
     * The source=api query is fixed in the URL itself, so every call sends it.
     */
    @GET("cart/latest?source=api")
    suspend fun getLatestCart(): JsonObject

    @GET("cart/{cart_id}/assign")
    suspend fun assignCart(@Path("cart_id") cartId: Any): JsonObject

    /**
     * validate is sent as validate_cart=true or validate_cart=false.
     */
    @GET("cart/{cart}/status")
    suspend fun getCartStatus(
        @Path("cart") cartId: Any,
        @Query("validate_cart") validate: Boolean
    ): JsonObject

    @GET("loyalty")
    suspend fun getLoyaltyPoints(): JsonObject

    /**
     * PUT and POST share this path; the HTTP method alone tells the two loyalty calls apart.
     */
    @PUT("cart/{cart_id}/exchange_loyalty_point")
    suspend fun updateLoyaltyPoints(
        @Path("cart_id") cartId: Any,
        @Body payload: JsonObject
    ): JsonObject

    @POST("cart/{cart_id}/exchange_loyalty_point")
    suspend fun exchangeLoyaltyPoints(
        @Path("cart_id") cartId: Any,
        @Body payload: JsonObject
    ): JsonObject

    @POST("cart/{cart_id}/coupon")
    suspend fun applyCoupon(
        @Path("cart_id") cartId: Any,
        @Body payload: HashMap<String, String>
    ): JsonObject

    @PUT("cart/{cart_id}/coupon")
    suspend fun resetCoupon(@Path("cart_id") cartId: Any): JsonObject

    @POST("cart/{cart_id}/item/{product_id}/add")
    suspend fun addCartItem(
        @Path("cart_id") cartId: Any,
        @Path("product_id") productId: Long,
        @Body payload: HashMap<String, Any>
    ): JsonObject

    /**
     * Differs from addCartItem only in the quick-add path segment; the cart and cart_id
     * placeholder names do not change the URL.
     */
    @POST("cart/{cart}/item/{product_id}/quick-add")
    suspend fun quickAddCartItem(
        @Path("cart") cartId: Any,
        @Path("product_id") productId: Long,
        @Body payload: HashMap<String, Any>
    ): JsonObject

    @PUT("cart/{cart_id}/item/{item_id}")
    suspend fun updateCartItem(
        @Path("cart_id") cartId: Any,
        @Path("item_id") itemId: Long,
        @Body payload: HashMap<String, Any>
    ): JsonObject

    @DELETE("cart/{cart_id}/item/{item_id}")
    suspend fun removeCartItem(
        @Path("cart_id") cartId: Any,
        @Path("item_id") itemId: Long
    ): JsonObject

    /**
     * Takes no payload; the cart id in the path is the only input.
     */
    @POST("cart/{cart_id}/price-quote")
    suspend fun requestPriceQuote(@Path("cart_id") cartId: Any): JsonObject

    @POST("checkout/mini")
    suspend fun checkoutMini(@Body payload: HashMap<String, Any>): JsonObject

    @GET("offers/cart/{cart_id}")
    suspend fun getCartOffers(@Path("cart_id") cartId: Any): JsonObject

    /**
     * Both image uploads send the given parts as a multipart body and differ only in the target
     * path.
     */
    @Multipart
    @POST("cart/{cart}/image")
    suspend fun uploadCartImage(
        @Path("cart") cartId: Any,
        @Part image: MutableList<MultipartBody.Part>
    ): JsonObject

    @Multipart
    @POST("cart/{cart}/option-image")
    suspend fun uploadOptionImage(
        @Path("cart") cartId: Any,
        @Part image: MutableList<MultipartBody.Part>
    ): JsonObject
}
