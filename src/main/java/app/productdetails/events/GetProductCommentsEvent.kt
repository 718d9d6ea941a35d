/*
 * Carries a product's comments as a parcelable event: writeToParcel writes the comment count
 * followed by each comment's own parcel data, and CREATOR is a TypedParcelCreator.
 */
package app.productdetails.events

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import com.elmerio.models.Comment

data class GetProductCommentsEvent(val comments: ArrayList<Comment>) : BaseEvent() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductCommentsEvent> = TypedParcelCreator(12) as Parcelable.Creator<GetProductCommentsEvent>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GetProductComments(comments=$comments)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val comments = comments
        out.apply {
            // Elements carry no class names, so a reader must know each is a Comment; three
            // comments write 3 then three comment records.
            writeInt(comments.size)
            comments.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

}
