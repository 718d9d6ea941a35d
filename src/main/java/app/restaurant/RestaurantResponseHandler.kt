/*
 * A function object whose behaviour is fixed by the branch passed at construction. Each invoke
 * casts the incoming value to the type that branch expects and hands it to the view model. Branch
 * 0 checks a cart status response, 1 updates language words, 2 turns a table id into a new cart
 * request, and every other branch posts the raw cart-assign response. All branches return Unit.
 */
package app.restaurant

import com.elmerio.features.hostRestaurantFragment.MainRestaurantViewModel
import com.elmerio.models.CartStatus
import com.elmerio.models.GenerateCart
import com.elmerio.models.LanguageWords
import com.elmerio.models.ResponseModel

internal class RestaurantResponseHandler(
    private val viewModel: MainRestaurantViewModel,
    private val branch: Int
) : (Any?) -> Any {

    /**
     * A null value or a value of the wrong type makes the cast in the chosen branch throw.
     */
    override fun invoke(value: Any?): Any {
        when (branch) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val response = value as ResponseModel<CartStatus>
                // A response with null data does nothing. An active flag of false or null clears
                // queued cart requests and hides the view, and only true sends EmptyDefault.
                response.data?.let { data ->

                    if (data.active != true) {
                        viewModel.cartRequest.clear()
                        viewModel.hide()
                    } else viewModel.sendEvent(EmptyDefault)
                }
                return Unit
            }
            1 -> {
                viewModel.languageWords.update(value as LanguageWords)
                return Unit
            }
            2 -> {
                // Any Number is accepted and widened, so an Int 12 becomes table id 12L.
                val tableId = (value as Number).toLong()
                viewModel.cartRequest.send(
                    GenerateCart(tableId, assign = viewModel.preferences.shouldAssignCart())
                )
                return Unit
            }
            else -> {
                viewModel.cartAssignResponse.post(value as ResponseModel<*>)
                return Unit
            }
        }
    }
}
