package actions

import app.base.parcel.BaseEvent
import com.elmerio.models.OrderDetailsRating
import kotlinx.parcelize.Parcelize

/** The order's rating form, as the server answered rating/{order_id}. */
@Parcelize
data class OrderRatingLoaded(val rating: OrderDetailsRating) : BaseEvent()

/** A rating the server refused, or a form it did not give: its message; the screen closes. */
@Parcelize
data class ShowErrorMessage(val message: String?) : BaseEvent()

/** A part of the rating was kept: the screen moves to the next step. */
@Parcelize
object UpdateRatingUi : BaseEvent()
