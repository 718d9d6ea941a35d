package states

import android.os.Parcel
import android.os.Parcelable
import comments.PostReportCommentSuccess

/** The action and message types under the names the comments files give them. */
typealias ArticlesResult = app.base.state.ArticlesResult
typealias MessageWrapper = app.actions.MessageWrapper

/**
 * The read side of the comments' result parcels, by [kind] (written from its callers): 5 is
 * PostReportCommentSuccess, its reported comment's id.
 */
class ParcelCreatorFactory(private val kind: Int) : Parcelable.Creator<ArticlesResult> {
    override fun createFromParcel(parcel: Parcel): ArticlesResult = when (kind) {
        else -> PostReportCommentSuccess(parcel.readLong())
    }

    override fun newArray(size: Int): Array<ArticlesResult?> = arrayOfNulls(size)
}
