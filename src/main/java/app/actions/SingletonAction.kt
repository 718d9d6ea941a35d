/*
 * Stateless event with one shared instance; its parcel holds only a constant int 1, since there
 * are no fields to write.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator

object SingletonAction : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SingletonAction> = ParcelCreator(13)
}
