package app.orders

import androidx.paging.PagingData
import app.base.parcel.BaseEvent
import com.elmerio.models.Order
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * UI update event: orders loaded successfully.
 */
@Parcelize
data class GetOrdersSuccess(val orders: @RawValue PagingData<Order>) : BaseEvent()
