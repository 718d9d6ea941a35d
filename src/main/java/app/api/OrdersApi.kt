package app.api

import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import com.google.gson.JsonObject as p_2

interface OrdersApi {

    /**
     * Orders come back in pages, starting from the page number the caller passes.
     */
    @f_2("orders")
    suspend fun getOrders(@t_2("page") page: Int): p_2

    /**
     * Same endpoint as getOrders, narrowed by the status query.
     */
    @f_2("orders")
    suspend fun getOrdersByStatus(
        @t_2("status") status: String,
        @t_2("page") page: Int
    ): p_2

    @f_2("orders/{order_id}")
    suspend fun getOrder(@s_2("order_id") orderId: Long): p_2

    /**
     * Reorder is a GET even though it may change state on the server.
     */
    @f_2("reorder/{order_id}")
    suspend fun reorder(@s_2("order_id") orderId: Long): p_2

    @o_2("orders/cancel/{order_id}")
    suspend fun cancelOrder(@s_2("order_id") orderId: Long): p_2
}
