/*
 * Wraps a product's comments as a parcelable result, which loadProductComments later submits to
 * the list adapter.
 */
package comments

import androidx.paging.PagingData
import com.elmerio.models.Comment
import android.os.Parcel
import states.ParcelCreatorFactory

data class GetProductCommentsSuccess(val productComments: PagingData<Comment>) : CommentsResult() {

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory(4)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(productComments)
    }

    override fun describeContents(): Int {
        return 0
    }

}
