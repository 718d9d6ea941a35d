package app.cart

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

final class CartLoadLambda(
    private val owner: CartRepository,
    private val caseIndex: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * @param collector El receptor del flujo (FlowCollector<T>) al que se emitirán los valores.
     * @param value El valor emitido por el flujo original, de tipo T.
     *
     * Esta función es invocada cada vez que el flujo original emite un valor.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {

        // Case 0 expects a JsonObject and case 1 expects a Long cart id; any other type throws a
        // ClassCastException.
        if (caseIndex == 0) {

            val response = value as JsonObject

            if (owner.hasNextStep(response)) {
                // When a next step is needed, the cart is loaded again, and its value is handled
                // by case 1.
                collector.emitAll(owner.getCart()
                    .transformLatest(CartLoadLambda(owner, 1)))
            } else {
                val type = object : TypeToken<ResponseListModel<CartModel>>() {}.type
                val responseModel = Gson().fromJson<ResponseListModel<CartModel>>(response, type)


                // The count comes from the first cart's items only; an empty or null list gives a
                // null count.
                val count = responseModel.data?.let { list ->
                    list.firstOrNull()?.items?.size
                }


                owner.cartIdShared.updateCount(count, true)
                collector.emitAll(flowOf(responseModel))
            }

        } else {
            val cartId = value as Long
            // The cart id is stored before getCartFlow is collected, so that flow sees the new id.
            owner.cartIdShared.setCartId(cartId)
            collector.emitAll(owner.getCartFlow())
        }

    }
}
