package sheets

import com.elmerio.models.CartModel

/** The sheets the menu's host (HostMenuFragment) opens. */
sealed class SheetDestination {
    /** The order [paymentId] is paid. */
    data class Success(val paymentId: String?, val cartModel: CartModel?, val storeStatus: Any?) : SheetDestination()

    /** The payment failed. */
    data class Failure(val message: String?) : SheetDestination()

    /** A guest is asked to sign in. */
    object Auth : SheetDestination()
}
