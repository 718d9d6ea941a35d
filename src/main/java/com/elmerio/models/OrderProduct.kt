package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One product line of an order: the product, the quantity, its price, and what came with it
 * (chosen options, reservations, digital codes and files).
 */
@Parcelize
data class OrderProduct(
    val id: Long? = null,
    val product: Product? = null,
    val quantity: Int? = null,
    val amounts: Amounts? = null,
    val options: ArrayList<Option>? = null,
    val productReservations: ArrayList<Reservation>? = null,
    val codes: ArrayList<Code>? = null,
    val files: ArrayList<Files>? = null,
) : Parcelable {

    /** The line's unit price. */
    @Parcelize
    data class Amounts(
        val priceWithoutTax: Price? = null,
    ) : Parcelable

    /**
     * An option chosen for the product. Its type is a [FieldsType] value, and value holds the raw
     * choice as parsed from JSON (a text, a number, a [Value] object or a list of them).
     */
    @Parcelize
    data class Option(
        val id: Long? = null,
        val name: String? = null,
        val type: String? = null,
        val value: @RawValue Any? = null,
        /** The picked place's text for a map option. */
        val mapDescription: String? = null,
    ) : Parcelable {
        /** One chosen value of a radio or checkbox option. */
        @Parcelize
        data class Value(
            val name: String? = null,
        ) : Parcelable
    }

    /** A booking of the product, from start to end ("yyyy-MM-dd'T'HH:mm:ss"). */
    @Parcelize
    data class Reservation(
        val start: String? = null,
        val end: String? = null,
    ) : Parcelable

    /** A digital code delivered with the product. */
    @Parcelize
    class Code : Parcelable

    /** A file delivered with the product. */
    @Parcelize
    class Files : Parcelable
}
