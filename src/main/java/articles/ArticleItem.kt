/*
 * Parcelable article state whose parcel holds only the wrapped article's own fields, restored
 * through TypedParcelCreator kind 2.
 */
package articles

import android.os.Parcel
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import com.elmerio.models.ArticleModel

/** An article loaded for the article screen (kind 2 of TypedParcelCreator). */
data class ArticleItem(val article: ArticleModel) : BaseEvent() {
    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator(2)
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // No marker or header comes before the article's fields.
        this.article.writeToParcel(out, flags)
    }
    override fun describeContents() = 0
}
