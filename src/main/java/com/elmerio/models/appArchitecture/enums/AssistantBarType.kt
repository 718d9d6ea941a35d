/*
 * Gson maps the schema strings "search" and "category" onto these constants.
 */
package com.elmerio.models.appArchitecture.enums

import com.google.gson.annotations.SerializedName

/** What the bar under the home page's app bar shows. */
enum class AssistantBarType {
    @SerializedName("search")
    Search,

    @SerializedName("category")
    Category,
}
