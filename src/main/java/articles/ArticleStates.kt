/*
 * Two parcelable article-screen states restored through TypedParcelCreator: EmptyState writes a
 * single int and TextItem writes its text.
 */
package articles

import android.os.Parcel
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator

/* The other states of the article screen that TypedParcelCreator restores (kinds 3 and 4). */

/** No article to show. */
object EmptyState : BaseEvent() {
    /**
     * The parcel content is the int 1 and nothing else.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    override fun describeContents() = 0
    @JvmField val CREATOR = TypedParcelCreator(3)
}

/** A text in place of the article, [text]. */
data class TextItem(val text: String?) : BaseEvent() {
    /**
     * writeString accepts null, so a null text is parcelled as it is.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(text)
    override fun describeContents() = 0
    companion object { @JvmField val CREATOR = TypedParcelCreator(4) }
}
