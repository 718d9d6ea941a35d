package app.orders

import androidx.paging.PagingData
import app.base.parcel.BaseEvent
import com.elmerio.models.Order
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * UI update event: pending orders loaded successfully.
 */
@Parcelize
data class GetPendingOrdersSuccess(val pendingOrders: @RawValue PagingData<Order>) : BaseEvent()
