/*
 * Event that carries a category-filtered article list and is parcelled by writing that list as a
 * single value.
 */
package blogs.results

import android.os.Parcel
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import app.flow.ArticleList

data class GetArticlesByCategorySuccess(val blogs: ArticleList) : BaseEvent() {
    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator(23)
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(this.blogs)
    }
    override fun describeContents() = 0
}
