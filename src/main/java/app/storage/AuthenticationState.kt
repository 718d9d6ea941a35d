/*
 * Broadcasts sign-in changes to the screens through one app-wide flow.
 */
package app.storage

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The customer's sign-in state as the screens follow it (OrdersFragment collects it): [isLogged]
 * tells each sign-in (true) and sign-out (false) as UserSession keeps or forgets the customer.
 */
object AuthenticationState {
    /**
     * Nothing is replayed, so collectors see only values sent after they start; the one-slot
     * buffer lets an emit go through while a collector is still handling the previous value.
     */
    val isLogged = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
