/*
 * Event reporting a successful favorites change, sent by DispatchLambda kind 1; its flag is
 * written as one int, 1 for add and 0 otherwise.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator

data class OnFavoritesSuccessAction(
    val isAddToFavorites: Boolean,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAddToFavorites) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OnFavoritesSuccessAction> =
            ParcelCreator(17)
    }
}
