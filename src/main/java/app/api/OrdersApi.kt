/*
 * Declares Retrofit suspend calls to list, fetch, reorder and cancel orders, returning raw
 * JsonObject responses.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonObject

interface OrdersApi {

    @GET("orders")
    suspend fun getOrders(@Query("page") page: Int): JsonObject

    /**
     * Same orders path as getOrders, with a status filter added as a query value alongside the
     * page.
     */
    @GET("orders")
    suspend fun getOrdersByStatus(
        @Query("status") status: String,
        @Query("page") page: Int
    ): JsonObject

    @GET("orders/{order_id}")
    suspend fun getOrder(@Path("order_id") orderId: Long): JsonObject

    @GET("reorder/{order_id}")
    suspend fun reorder(@Path("order_id") orderId: Long): JsonObject

    @POST("orders/cancel/{order_id}")
    suspend fun cancelOrder(@Path("order_id") orderId: Long): JsonObject
}
