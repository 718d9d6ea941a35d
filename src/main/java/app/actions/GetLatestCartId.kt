/*
 * Event carrying a shouldAssign flag for a latest-cart-id request, written to a Parcel as one int,
 * 1 for true and 0 for false.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator

data class GetLatestCartIdAction(
    val shouldAssign: Boolean,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldAssign) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetLatestCartIdAction> =
            ParcelCreator(9)
    }
}
