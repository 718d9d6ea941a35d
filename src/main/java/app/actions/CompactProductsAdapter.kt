package app.actions

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Product
import kotlinx.parcelize.parcelableCreator

/**
 * The creator of OpenNotifyMeSheetAction: reads the product id, the option id, then the
 * availability notice, in the order writeToParcel writes them.
 */
class CompactProductsAdapter : Parcelable.Creator<OpenNotifyMeSheetAction> {
    override fun createFromParcel(parcel: Parcel) = OpenNotifyMeSheetAction(
        parcel.readLong(),
        parcel.readLong(),
        parcelableCreator<Product.AvailabilityNotify>().createFromParcel(parcel),
    )

    override fun newArray(size: Int): Array<OpenNotifyMeSheetAction?> = arrayOfNulls(size)
}
