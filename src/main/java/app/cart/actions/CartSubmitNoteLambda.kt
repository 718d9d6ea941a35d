/*
 * Submits an item with its quantity, notes and options; success goes to handler code 11 and
 * failure goes to CartErrorMessageLambda.
 */
package app.cart.actions

import app.cart.CacheFirstFlow
import app.cart.AddItemRequestOption
import app.cart.StoreSubmitLambda
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.flow.flow

class CartSubmitNoteLambda(
    val viewModel: CartViewModel,
    val itemId: Long,
    val quantity: Int,
    val notes: String,
    val changes: ArrayList<Any?>
) {
    suspend operator fun invoke() {
        // The cast is unchecked, so callers must fill changes only with AddItemRequestOption, or a
        // ClassCastException surfaces later when an element is read.
        @Suppress("UNCHECKED_CAST")
        val flow = StoreSubmitLambda(quantity, itemId, viewModel.cartRepository, notes, changes as ArrayList<AddItemRequestOption>)
            .let { submit -> CacheFirstFlow(null, null, null, 0L) { submit.invoke() } }
            .let { flow(it) }
        viewModel.requestCart(
            flow = flow,
            onSuccess = CartResponseHandler(viewModel, 11),
            onError = { e ->
                CartErrorMessageLambda(viewModel).invoke(e)
            }
        )
    }
}
