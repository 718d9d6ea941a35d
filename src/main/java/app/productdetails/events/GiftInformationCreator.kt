/*
 * Rebuilds a GetGiftInformationEvent from a Parcel in the layout its writeToParcel produces: for
 * images and then texts, a presence flag, then a count and that many elements read by parcelize
 * creators.
 */
package app.productdetails.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.parcelableCreator

class GiftInformationCreator : Parcelable.Creator<GetGiftInformationEvent> {

    /**
     * takeIf reads the flag first; a zero flag gives null and skips the count, so the lists must
     * be read in written order or later reads misalign.
     */
    override fun createFromParcel(parcel: Parcel) = GetGiftInformationEvent(
        giftImagesList = ArrayList<ImageModel>().takeIf { parcel.readInt() != 0 }?.let { list ->
            repeat(parcel.readInt()) { list.add(parcelableCreator<ImageModel>().createFromParcel(parcel)) }
            list
        },
        giftTextsList = ArrayList<ProductDetails.GiftIText>().takeIf { parcel.readInt() != 0 }?.let { values ->
            repeat(parcel.readInt()) { values.add(parcelableCreator<ProductDetails.GiftIText>().createFromParcel(parcel)) }
            values
        }
    )

    /**
     * Returns an array of the given size filled with nulls.
     */
    override fun newArray(size: Int) = arrayOfNulls<GetGiftInformationEvent>(size)

}
