package app.cart.actions

import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.delay

class CartPollLambda(val viewModel: CartViewModel) {
    // Waits six seconds, then refreshes the cart.
    suspend operator fun invoke() {
        // Six seconds, in milliseconds. The suspension keeps this from refreshing immediately.
        delay(6000L)
        viewModel.refresh()
    }
}
