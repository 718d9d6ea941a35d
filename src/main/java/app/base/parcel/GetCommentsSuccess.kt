/*
 * Carries a loaded comment list as a parcelable event. writeToParcel stores the count, then each
 * comment, and CREATOR reads them back in that order through TypedParcelCreator kind 0.
 */
package app.base.parcel

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Comment

data class GetCommentsSuccess(val comments: ArrayList<Comment>) : BaseEvent() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must be written first because the reader sizes the list from it and loops that
        // many times.
        out.writeInt(comments.size)
        comments.forEach { it.writeToParcel(out, flags) }
    }

    companion object {

        @JvmField
        val CREATOR = TypedParcelCreator(0) as Parcelable.Creator<GetCommentsSuccess>
    }
}
