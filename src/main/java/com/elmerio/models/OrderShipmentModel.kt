package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A group of order items shown together on the order details screen: the shipment that carries
 * them and the branch it ships from, or no shipment for the items no shipment claimed.
 */
@Parcelize
data class OrderShipmentModel(
    var shipment: OrderDetails.Shipment? = null,
    var shipmentBranch: Branch? = null,
    var items: ArrayList<OrderProduct>? = null,
) : Parcelable
