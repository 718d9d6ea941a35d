/*
 * Carries optional gift image and gift text lists as a parcelable event; writeToParcel encodes
 * each list and GiftInformationCreator reads them back in the same layout.
 */
package app.productdetails.events

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import com.elmerio.models.ImageModel
import com.elmerio.models.ProductDetails

data class GetGiftInformationEvent(
    val giftImagesList: ArrayList<ImageModel>?,
    val giftTextsList: ArrayList<ProductDetails.GiftIText>?
) : BaseEvent() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetGiftInformationEvent> = GiftInformationCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GetGiftInformation(giftImagesList=$giftImagesList, giftTextsList=$giftTextsList)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Each list is written as a flag, 1 present or 0 null, then only when present its size
            // and elements; null images and two texts write 0, 1, 2, text, text.
            giftImagesList?.apply {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(out, flags)
                }
            } ?: writeInt(0)
            giftTextsList?.apply {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(out, flags)
                }
            } ?: writeInt(0)
        }
    }

}
