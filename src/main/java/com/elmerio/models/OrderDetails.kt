/*
 * Models one order's details screen. Status and Date are declared here and shared with Order.
 * Items and options are OrderProduct lists, each Shipment lists packages by order item id,
 * ShipFrom gives the branch id it leaves from, and Amounts splits the total into its parts.
 * `canReorder` and `canCancel` default to false, so a response that omits them offers neither
 * action. `hasValidShipmentInfo` decides whether a shipment has courier or tracking details to
 * show: a shipment whose only detail is an `elmerioTrackingUrl` of "0" has none, while one with
 * just a shipping number has some.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The full details of one order: status and date, items and order options, shipments and the
 * branches they ship from, payment state and amounts, and what the user may still do with it.
 */
@Parcelize
data class OrderDetails(
    val referenceId: Long? = null,
    val status: Status? = null,
    val date: Date? = null,
    val source: String? = null,
    val items: ArrayList<OrderProduct>? = null,
    val options: ArrayList<OrderProduct>? = null,
    val shipments: ArrayList<Shipment>? = null,
    val shipmentBranch: ArrayList<Branch>? = null,
    val pickupBranch: Branch? = null,
    val amounts: Amounts? = null,
    val totalWeight: String? = null,
    val paymentMethod: String? = null,
    val isPriceQuote: Boolean? = null,
    val isPendingPayment: Boolean? = null,
    /** Time left to pay a pending payment; 0 or less means the deadline has passed. */
    val paymentDeadline: Long? = null,
    val checkoutUrl: String? = null,
    val canReorder: Boolean = false,
    val canCancel: Boolean = false,
    /** The store's page of the order's invoice. */
    val invoiceUrl: String? = null,
) : Parcelable {

    /** The order status: its display name and slug. */
    @Parcelize
    data class Status(
        val name: String? = null,
        val slug: Order.Slug? = null,
    ) : Parcelable

    /** The order date as text ("yyyy-MM-dd HH:mm:ss"). */
    @Parcelize
    data class Date(
        val date: String? = null,
    ) : Parcelable

    /** The money side of the order. */
    @Parcelize
    data class Amounts(
        val subTotal: Price? = null,
        val shippingCost: Price? = null,
        val cashOnDelivery: Price? = null,
        val optionsTotal: Price? = null,
        val tax: Tax? = null,
        val discounts: ArrayList<Discount>? = null,
        val total: Price? = null,
        val totalWeight: String? = null,
    ) : Parcelable {
        /** The tax charged on the order. */
        @Parcelize
        data class Tax(
            val amount: Price? = null,
        ) : Parcelable

        /** One discount applied to the order. */
        @Parcelize
        data class Discount(
            val discount: Double? = null,
        ) : Parcelable
    }

    /**
     * One shipment of the order: how it is delivered, where to, the courier and tracking, the
     * branch it ships from, and the packages (order items) it carries.
     */
    @Parcelize
    data class Shipment(
        val type: ShipmentType? = null,
        val shipTo: ShipTo? = null,
        val shipFrom: ShipFrom? = null,
        val packages: ArrayList<Package>? = null,
        val courierName: String? = null,
        val courierLogo: String? = null,
        val shippingNumber: String? = null,
        val trackingLink: String? = null,
        val elmerioTrackingUrl: String? = null,
    ) : Parcelable {

        /**
         * True when the shipment has courier or tracking details to show: a courier name or
         * logo, a shipping number, or a tracking link. An empty tracking URL or one of "0" counts
         * as none.
         */
        fun hasValidShipmentInfo(): Boolean =
            !courierName.isNullOrEmpty() ||
                !courierLogo.isNullOrEmpty() ||
                !shippingNumber.isNullOrEmpty() ||
                !trackingLink.isNullOrEmpty() ||
                (!elmerioTrackingUrl.isNullOrEmpty() && elmerioTrackingUrl != "0")

        /**
         * Pickup is the only shipment type named, and a shipment with any other type string reads
         * as null. Comparing `type` with Pickup is therefore how a pickup shipment is told apart,
         * and `value` gives the same string for use outside Gson.
         */
        enum class ShipmentType(val value: String) {
            // `value` repeats the SerializedName string, so the two must be kept equal when either
            // is edited.
            @SerializedName("pickup")
            Pickup("pickup"),
        }

        /** The delivery address. */
        @Parcelize
        data class ShipTo(
            val country: String? = null,
            val city: String? = null,
            val addressLine: String? = null,
        ) : Parcelable

        /** Where the shipment leaves from. */
        @Parcelize
        data class ShipFrom(
            val branchID: Int? = null,
        ) : Parcelable

        /** One package of the shipment, naming the order item it holds. */
        @Parcelize
        data class Package(
            val itemId: Long? = null,
        ) : Parcelable
    }
}
