/*
 * Event asking to go to the home page, with a resetGraph flag written to the Parcel as one int, 1
 * for true and 0 for false.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator

data class NavigateToHomePageAction(
    val resetGraph: Boolean,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (resetGraph) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToHomePageAction> =
            ParcelCreator(15)
    }
}
