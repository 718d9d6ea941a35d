/*
 * Event carrying the id of a product to add to the cart, written to a Parcel as a single long for
 * the shared creator to read back.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator

data class AddBookingProductToCartAction(
    val productId: Long,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddBookingProductToCartAction> =
            ParcelCreator(5)
    }
}
