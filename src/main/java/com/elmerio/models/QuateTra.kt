/*
 * Holds one node of the store's about tree, where a section nests its entries in items. It is read
 * from JSON by Gson and can travel both as a Parcelable and as a Serializable.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * An entry of the store's "about" data (store/about): a section of a given type (contact links,
 * pages, social links, documents) holding its entries in items, or one entry with its name, icon
 * code point and URL. The settings screen also builds its own rows from it (id, ordinal).
 */
@Parcelize
data class QuateTra(
    val id: String? = null,
    val ordinal: Int? = null,
    var name: String? = null,
    /** A code point of the icon font. */
    val icon: Int? = null,
    val onlyArrow: Boolean? = null,
    var items: ArrayList<QuateTra>? = null,
    val currencies: ArrayList<QuateTra>? = null,
    val isCurrency: Boolean? = null,
    val type: ContactType? = null,
    val url: String? = null,
) : Parcelable, Serializable {
    /** The kind of a section or entry. */
    enum class ContactType {
        /**
         * Gson matches the exact strings in these annotations; a type outside this list leaves
         * type null.
         */
        @SerializedName("contactLinks")
        ContactLinks,

        @SerializedName("pages")
        Pages,

        @SerializedName("socialLinks")
        SocialLinks,

        @SerializedName("storeDocuments")
        StoreDocuments,

        /**
         * Tax and Tiktok are read from "tax" and "tiktok" in the same way as the section types
         * above.
         */
        @SerializedName("tax")
        Tax,

        @SerializedName("tiktok")
        Tiktok,
    }
}
