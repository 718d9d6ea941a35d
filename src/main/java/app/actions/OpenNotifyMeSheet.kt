/*
 * Event asking to open the notify-me sheet for a product and option, carrying that product's
 * availability-notify data.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import com.elmerio.models.Product

data class OpenNotifyMeSheetAction(
    val productId: Long,
    val optionId: Long,
    val notifyMe: Product.AvailabilityNotify,
) : BaseEvent() {

    /**
     * Used when there is no option id; optionId is set to 0.
     */
    constructor(productId: Long, notifyMe: Product.AvailabilityNotify) : this(
        productId,
        0,
        notifyMe
    )

    /**
     * Writes productId, then optionId, then notifyMe's own fields; CompactProductsAdapter must
     * read them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeLong(optionId)
        notifyMe.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenNotifyMeSheetAction> = CompactProductsAdapter()
    }
}
