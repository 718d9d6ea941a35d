/*
 * Event that carries the full article list and makes it parcelable.
 */
package blogs.results

import android.os.Parcel
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import app.flow.ArticleList

data class GetArticlesSuccess(val blogs: ArticleList) : BaseEvent() {
    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator(24)
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue records the list's type ahead of its data, so readValue can restore it.
        out.writeValue(this.blogs)
    }
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
}
