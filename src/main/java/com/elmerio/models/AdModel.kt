package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An ad banner of the store: what it opens, the pages it shows on ("all" for
 * every page), and, kept by the app, the pages it was closed on and the page it is shown on now.
 */
@Parcelize
data class AdModel(
    val type: Type? = null,
    val pages: ArrayList<String>? = null,
    val closeIn: ArrayList<String> = arrayListOf(),
    var currentPage: String = "",
    /** The banner's words and picture (the ads view shows them). */
    val title: String? = null,
    val image: String? = null,
) : Parcelable {
    /**
     * What a tap opens: name is "external_link" (url), "product", "category" or "page" (id), or
     * "offers".
     */
    @Parcelize
    data class Type(
        val name: String? = null,
        val url: String? = null,
        val id: Long? = null,
    ) : Parcelable
}
