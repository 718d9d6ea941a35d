package app.api

import retrofit2.http.PUT
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.POST as o_2
import retrofit2.http.Part as q_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import com.google.gson.JsonObject as p_2
import okhttp3.MultipartBody

/**
 * Cart ids are typed Any and are sent as their string form in the path.
 */
interface CartApi {

    @f_2("cart/generate")
    suspend fun generateCart(): p_2

    @f_2("cart/{cart}")
    suspend fun getCart(@s_2("cart") cartId: Any): p_2

    /**
     * The source=api query is fixed in the path, so callers cannot change it.
     */
    @f_2("cart/latest?source=api")
    suspend fun getLatestCart(): p_2

    @f_2("cart/{cart_id}/assign")
    suspend fun assignCart(@s_2("cart_id") cartId: Any): p_2

    /**
     * validate_cart is sent as "true" or "false".
     */
    @f_2("cart/{cart}/status")
    suspend fun getCartStatus(
        @s_2("cart") cartId: Any,
        @t_2("validate_cart") validate: Boolean
    ): p_2

    @f_2("loyalty")
    suspend fun getLoyaltyPoints(): p_2

    /**
     * Loyalty point exchange uses the same path with two methods, so which one is called decides
     * how the server treats the payload.
     */
    @PUT("cart/{cart_id}/exchange_loyalty_point")
    suspend fun updateLoyaltyPoints(
        @s_2("cart_id") cartId: Any,
        @a_2 payload: p_2
    ): p_2

    @o_2("cart/{cart_id}/exchange_loyalty_point")
    suspend fun exchangeLoyaltyPoints(
        @s_2("cart_id") cartId: Any,
        @a_2 payload: p_2
    ): p_2

    @o_2("cart/{cart_id}/coupon")
    suspend fun applyCoupon(
        @s_2("cart_id") cartId: Any,
        @a_2 payload: HashMap<String, String>
    ): p_2

    /**
     * Resetting the coupon uses the same path as applying it but a different method and no body.
     */
    @PUT("cart/{cart_id}/coupon")
    suspend fun resetCoupon(@s_2("cart_id") cartId: Any): p_2

    /**
     * Add and quick-add take the same arguments but different path names.
     */
    @o_2("cart/{cart_id}/item/{product_id}/add")
    suspend fun addCartItem(
        @s_2("cart_id") cartId: Any,
        @s_2("product_id") productId: Long,
        @a_2 payload: HashMap<String, Any>
    ): p_2

    @o_2("cart/{cart}/item/{product_id}/quick-add")
    suspend fun quickAddCartItem(
        @s_2("cart") cartId: Any,
        @s_2("product_id") productId: Long,
        @a_2 payload: HashMap<String, Any>
    ): p_2

    /**
     * Item routes take a cart item id, not a product id.
     */
    @PUT("cart/{cart_id}/item/{item_id}")
    suspend fun updateCartItem(
        @s_2("cart_id") cartId: Any,
        @s_2("item_id") itemId: Long,
        @a_2 payload: HashMap<String, Any>
    ): p_2

    @b_2("cart/{cart_id}/item/{item_id}")
    suspend fun removeCartItem(
        @s_2("cart_id") cartId: Any,
        @s_2("item_id") itemId: Long
    ): p_2

    @o_2("cart/{cart_id}/price-quote")
    suspend fun requestPriceQuote(@s_2("cart_id") cartId: Any): p_2

    @o_2("checkout/mini")
    suspend fun checkoutMini(@a_2 payload: HashMap<String, Any>): p_2

    @f_2("offers/cart/{cart_id}")
    suspend fun getCartOffers(@s_2("cart_id") cartId: Any): p_2

    /**
     * Cart images and option images are uploaded as multipart to separate endpoints.
     */
    @l_2
    @o_2("cart/{cart}/image")
    suspend fun uploadCartImage(
        @s_2("cart") cartId: Any,
        @q_2 image: MutableList<MultipartBody.Part>
    ): p_2

    @l_2
    @o_2("cart/{cart}/option-image")
    suspend fun uploadOptionImage(
        @s_2("cart") cartId: Any,
        @q_2 image: MutableList<MultipartBody.Part>
    ): p_2
}
