/*
 * Transforms each emitted value by kind before forwarding it downstream. Kind 0 casts it to a cart
 * response and refreshes the shared cart count. Any other kind casts it to an offer list and
 * attaches a looked-up free product to each free-product discount of its conditional offers.
 */
package app.cart

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.OfferModel
import com.elmerio.models.OfferProduct
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.flow.FlowCollector

class OfferCollector(private val downstream: FlowCollector<Any?>, private val owner: CartRepository, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        when(kind){
            0 ->{
                val responseModel = value as ResponseModel<CartModel>

                // The size is null when data or items is null, and that null is passed on.
                owner.cartIdShared.updateCount(responseModel.data?.items?.size, false)
                downstream.emit(responseModel)
            }
            else ->{
                val responseModel = value as ResponseListModel<OfferModel>

                // With no data, the response is forwarded unchanged and no products are fetched.
                val data = responseModel.data ?: run {
                    downstream.emit(responseModel)
                    return
                }

                // The map result is discarded: discounts are changed in place, so the forwarded
                // response carries the attached products.
                data.filter { it.type == OfferModel.OfferType.Conditional }.map { offerModel ->
                    offerModel.details?.discounts?.filter { it.type == OfferModel.ConditionalOfferDiscountType.FreeProduct }
                        ?.forEach { discount ->
                            val param = mutableMapOf(
                                "source_value[0]" to (discount.value ?: 0).toLong()
                            )
                            // Makes one request per discount, in sequence; a missing value is sent
                            // as 0, so a value of 12 gives source_value[0]=12.
                            val response = owner.productsService.getProductsLimited(param, "selected", 5)

                            val type = object : TypeToken<ResponseListModel<OfferProduct>>() {}.type
                            val productData = Gson().fromJson<ResponseListModel<OfferProduct>>(response, type)
                            // A null or empty list leaves freeProduct null.
                            val product = (productData.data as ArrayList<OfferProduct>?)?.firstOrNull()
                            discount.freeProduct = product?.toProduct()
                        }
                }
                val result = responseModel

                downstream.emit(result)
            }
        }
    }
}
