package app.orders

/* paging is not served: the orders come as one list
import androidx.paging.PagingData
*/
import app.base.parcel.BaseEvent
import com.elmerio.models.Order
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * UI update event: pending orders loaded successfully.
 */
@Parcelize
data class GetPendingOrdersSuccess(val pendingOrders: @RawValue List<Order>) : BaseEvent()
