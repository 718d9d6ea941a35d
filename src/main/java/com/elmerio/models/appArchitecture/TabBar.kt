/*
 * Holds the bottom tab bar from the schema; sortScreen reorders the tabs list in place before the
 * tabs are used.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.google.gson.annotations.SerializedName

/** The store shell's bottom tabs: their screens, colours (ARGB as Long) and design. */
@Parcelize
data class TabBar(
    val tabs: ArrayList<Tab>? = null,
    val bg: Long? = null,
    val selectedTabColor: Long? = null,
    val unselectedTabColor: Long? = null,
    val elementDesign: TabBarDesign? = null,
) : Parcelable {
    /** Puts the tabs in the order the store gave them. */
    fun sortScreen() {
        // sortBy is stable and changes the list in place. A tab with no order goes after every
        // ordered one, so orders 2, null, 1 become 1, 2, null. When tabs is null, nothing happens.
        tabs?.sortBy { it.order ?: Int.MAX_VALUE }
    }

    
    @Parcelize
    data class Tab(
        val type: ScreenType? = null,
        val text: String? = null,
        val icon: Long? = null,
        val order: Int? = null,
    ) : Parcelable

    enum class TabBarDesign {
        @SerializedName("default")
        Default,

        @SerializedName("background")
        Background,

        @SerializedName("dot")
        Dot,

        @SerializedName("dashTop")
        DashTop,

        @SerializedName("dashBottom")
        DashBottom,
    }
}
