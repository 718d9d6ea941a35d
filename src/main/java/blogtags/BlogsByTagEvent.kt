/*
 * Carries a tag's article list across a Parcel. Only articles is written, using writeValue, so the
 * reader for kind 28 has to read back exactly that one value.
 */
package blogtags

import android.os.Parcel
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import app.flow.ArticleList

/** A tag's articles, posted by BlogsByTagViewModel to its screen (kind 28 of TypedParcelCreator). */
data class BlogsByTagEvent(val articles: ArticleList) : BaseEvent() {
    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator(28)
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(this.articles)
    }
    override fun describeContents() = 0
}
