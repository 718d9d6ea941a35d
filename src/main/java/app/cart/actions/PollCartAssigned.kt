package app.cart.actions

import kotlinx.coroutines.delay
import app.storage.CartCounter

// Checks once a second until the generated cart is assigned, then runs onReady.
suspend fun pollCartAssigned(cartId: CartCounter, onReady: () -> Any?) {
    // No timeout: this loops until assigned or the launching scope is cancelled.
    while (true) {
        val currentCart = cartId.getCart()
        // A null cart counts as not assigned and keeps polling.
        if ( currentCart?.isAssign == true) {
            onReady()
            break
        }
        delay(1000L)
    }
}
