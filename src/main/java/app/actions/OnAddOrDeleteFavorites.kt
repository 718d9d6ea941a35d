/*
 * Event naming a product and whether to add it to or remove it from favorites; the parcel holds
 * the id as a long, then the flag as an int, 1 or 0.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator

data class OnAddOrDeleteFavoritesAction(
    val productId: Long,
    val isAddToFavorites: Boolean,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeInt(if (isAddToFavorites) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OnAddOrDeleteFavoritesAction> =
            ParcelCreator(16)
    }
}
