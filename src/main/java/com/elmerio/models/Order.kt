/*
 * Holds one row of the orders list. It reuses OrderDetails' Status and Date, so the list and the
 * details screen read the same status slug and date text. `itemsCount` defaults to 0 when the key
 * is missing. Slug lists every status string the server may send; Gson maps each string to its
 * constant and reads any other as null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** An order in the user's orders list: its number, status, date, how many items and its total. */
@Parcelize
data class Order(
    val id: Long? = null,
    val status: OrderDetails.Status? = null,
    val date: OrderDetails.Date? = null,
    val total: Price? = null,
    val itemsCount: Int = 0,
) : Parcelable {

    /** The status an order can be in, as its slug. */
    enum class Slug {
        @SerializedName("paymentSuccess")
        paymentSuccess,

        @SerializedName("new")
        new,

        @SerializedName("newLowercase")
        newLowercase,

        @SerializedName("completedOrder")
        completedOrder,

        @SerializedName("refunded")
        refunded,

        @SerializedName("waitingForPartPayment")
        waitingForPartPayment,

        @SerializedName("paymentPending")
        paymentPending,

        @SerializedName("paymentFailed")
        paymentFailed,

        @SerializedName("customerCancelled")
        customerCancelled,

        @SerializedName("adminCancelled")
        adminCancelled,

        @SerializedName("merchantCancelled")
        merchantCancelled,

        @SerializedName("failedToShip")
        failedToShip,

        @SerializedName("restoringOrder")
        restoringOrder,

        @SerializedName("executed")
        executed,

        @SerializedName("underSupport")
        underSupport,

        /**
         * "canceled" and "cancelled" are two separate strings with two constants, so a check for a
         * cancelled order that names only one of them misses the other.
         */
        @SerializedName("canceled")
        CANCELED,

        @SerializedName("cancelled")
        CANCELLED,

        @SerializedName("delivered")
        DELIVERED,

        @SerializedName("completed")
        COMPLETED,

        @SerializedName("underReview")
        UNDER_REVIEW,
    }
}
