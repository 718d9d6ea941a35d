/*
 * Event asking for checkout at a url, empty by default, with a new cart generated unless told
 * otherwise.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator

data class NavigateToCheckoutAction(
    val url: String = "",
    val withGenerateNewCart: Boolean = true,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written before the url, so the reading creator must take them in this order.
        parcel.writeInt(if (withGenerateNewCart) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToCheckoutAction> =
            ParcelCreator(14)
    }
}
