package orderdetails

import android.os.Parcelable
import app.base.parcel.BaseEvent
import com.elmerio.models.OrderDetails
import kotlinx.parcelize.Parcelize

/** What the order's action button does: pay a pending order at its checkout, or order its lines again. */
enum class OrderActionType { CompletePayment, Reorder }

/**
 * The order's action button: its kind, icon glyph, word and, for a payment, the checkout link. The
 * order's options sheet (OrderOptionsSheetFragment) takes them parcelled.
 */
@Parcelize
data class OrderActionItem(
    val actionType: OrderActionType,
    val icon: String? = null,
    val label: String? = null,
    val link: String? = null,
) : Parcelable

/** The order's details, as the store answered orders/{order_id}. */
@Parcelize
data class OrderDetailsAction(val orderDetails: OrderDetails) : BaseEvent()

/** The order's lines are back in the cart (reorder/{order_id}): the store's message and the cart's count. */
@Parcelize
data class ReorderAction(val message: String?, val count: Int?) : BaseEvent()

/** The store's message after the order was cancelled; the screen closes. */
@Parcelize
data class ToastAction(val message: String?) : BaseEvent()

/** The order's rate button: the rating steps of the order. */
@Parcelize
data class RateOrderAction(val orderId: Long) : BaseEvent()
