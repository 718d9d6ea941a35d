package comments

import F3.b1_2
import android.os.Parcel
import states.ParcelCreatorFactory

/**
 * Parcelable result carrying a product's comments; CREATOR uses factory index 4.
 */
data class GetProductCommentsSuccess(val productComments: b1_2) : CommentsResult() {

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory(4)
    }

    /**
     * Writes only the comments value, so the parcel holds exactly one field to read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(productComments)
    }

    override fun describeContents(): Int {
        return 0
    }

}
