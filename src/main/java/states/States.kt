/*
 * Rebuilds the comments' result actions from a parcel. The kind fixed when the creator is made
 * chooses both what is read and which action is built. Kinds 3 and 4 read one value through this
 * class's loader and cast it to paging data; only the PagingData class is checked at runtime, not
 * the item type. Every other kind reads a single long.
 */
package states

import android.os.Parcel
import android.os.Parcelable
import androidx.paging.PagingData
import com.elmerio.models.Comment
import comments.GetPageCommentsSuccess
import comments.GetProductCommentsSuccess
import comments.PostReportCommentSuccess

/** The action and message types under the names the comments files give them. */
typealias ArticlesResult = app.base.state.ArticlesResult
typealias MessageWrapper = app.actions.MessageWrapper

/**
 * The read side of the comments' result parcels, by [kind] (written from its callers): 3 and 4
 * are a page's and a product's comments (GetPageCommentsSuccess, GetProductCommentsSuccess), 5
 * PostReportCommentSuccess, its reported comment's id.
 */
class ParcelCreatorFactory(private val kind: Int) : Parcelable.Creator<ArticlesResult> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): ArticlesResult = when (kind) {
        3 -> GetPageCommentsSuccess(parcel.readValue(javaClass.classLoader) as PagingData<Comment>)
        4 -> GetProductCommentsSuccess(parcel.readValue(javaClass.classLoader) as PagingData<Comment>)
        else -> PostReportCommentSuccess(parcel.readLong())
    }

    override fun newArray(size: Int): Array<ArticlesResult?> = arrayOfNulls(size)
}
