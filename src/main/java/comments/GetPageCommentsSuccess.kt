/*
 * Wraps a page of comments as a parcelable result, which loadPageComments later submits to the
 * list adapter.
 */
package comments

import androidx.paging.PagingData
import com.elmerio.models.Comment
import android.os.Parcel
import states.ParcelCreatorFactory

data class GetPageCommentsSuccess(val pageComments: PagingData<Comment>) : CommentsResult() {

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory(3)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(pageComments)
    }

    override fun describeContents(): Int {
        return 0
    }

}
