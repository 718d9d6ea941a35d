/*
 * Event asking to quick-add a product to the cart, written as the product id long followed by the
 * isQuickBuy flag as an int, 1 or 0.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator

data class PostQuickAddToCartAction(
    val productId: Long,
    val isQuickBuy: Boolean,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeInt(if (isQuickBuy) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PostQuickAddToCartAction> =
            ParcelCreator(18)
    }
}
