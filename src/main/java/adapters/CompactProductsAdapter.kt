package adapters

import com.elmerio.models.OrderDetails
import com.elmerio.models.OrderShipmentModel

/**
 * An order's shipments (OrderDetailsFragment's shipments list, shown when the order ships in
 * several), written from its callers: each shipment's lines, as OrderItemsAdapter shows them, one
 * after another; [onShipmentNumberClick] copies a shipment's number.
 */
class CompactProductsAdapter : OrderItemsAdapter() {

    var onShipmentNumberClick: ((String?) -> Unit)? = null
    var order: OrderDetails? = null

    fun submitList(shipments: List<OrderShipmentModel>, order: OrderDetails) {
        this.order = order
        submitList(shipments.flatMap { it.items.orEmpty() })
    }
}
