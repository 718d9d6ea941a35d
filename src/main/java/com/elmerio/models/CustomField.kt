/*
 * Holds the groups of extra details a product carries. Each CustomField names a group whose Field
 * rows pair a name with a value string, and the row's Type says how to read that one string.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A group of extra product details the merchant filled in, shown as a name/value table. */
@Parcelize
data class CustomField(
    val id: Long? = null,
    val name: String? = null,
    val fields: ArrayList<Field> = arrayListOf(),
) : Parcelable {

    /** One row of the table: a name and a value of the given [type]. */
    @Parcelize
    data class Field(
        val name: String? = null,
        val value: String? = null,
        val type: Type? = null,
    ) : Parcelable

    /** How a field's value is shown: as text, or as a link or a file to open. */
    enum class Type {
        @SerializedName("text")
        Text,

        @SerializedName("number")
        Number,

        @SerializedName("date")
        Date,

        /**
         * Url and File values arrive as the same plain string as Text; nothing in this type checks
         * their form.
         */
        @SerializedName("url")
        Url,

        @SerializedName("file")
        File,
    }
}
