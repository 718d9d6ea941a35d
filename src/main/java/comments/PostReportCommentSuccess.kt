/*
 * Result sent after a comment report succeeds. It carries only the reported comment's id, which is
 * the one value written to the parcel.
 */
package comments

import android.os.Parcel
import states.ParcelCreatorFactory

data class PostReportCommentSuccess(val commentId: Long) : CommentsResult() {

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorFactory(5)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(commentId)
    }

    override fun describeContents(): Int {
        return 0
    }

}
