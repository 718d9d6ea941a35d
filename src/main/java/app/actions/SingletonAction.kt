package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent

/** The reorder's result, which the order details hand to their own actions (OrderDetailsFragment). */
object SingletonAction : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a single int 1 for the singleton; reading it back depends on the creator with key
        // 13.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    // app.restaurant.ParcelCreator, which holds the creators of many events, stays out; this is
    // its branch 13.
    @JvmField
    val CREATOR: Parcelable.Creator<SingletonAction> = object : Parcelable.Creator<SingletonAction> {
        override fun createFromParcel(parcel: Parcel): SingletonAction {
            parcel.readInt()
            return SingletonAction
        }

        override fun newArray(size: Int) = arrayOfNulls<SingletonAction>(size)
    }
}
