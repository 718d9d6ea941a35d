/*
 * Turns a cart error into a delayed refresh instead of an immediate one.
 */
package app.cart.actions

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.launch

class CartErrorLambda(private val viewModel: CartViewModel) {
    suspend operator fun invoke(error: ApplicationError) {
        // launch returns at once, so invoke never waits out CartPollLambda's six-second delay.
        viewModel.viewModelScope.launch {
            CartPollLambda(viewModel).invoke()
        }
    }
}
