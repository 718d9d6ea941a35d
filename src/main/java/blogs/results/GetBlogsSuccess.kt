/*
 * Event that carries the loaded blogs model and parcels it by delegating to the model's own
 * writeToParcel.
 */
package blogs.results

import android.os.Parcel
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import com.elmerio.models.CustomBlogsModel

data class GetBlogsSuccess(val blogs: CustomBlogsModel) : BaseEvent() {
    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator(25)
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel layout is whatever CustomBlogsModel writes; no type tag is added here.
        this.blogs.writeToParcel(out, flags)
    }
    override fun describeContents() = 0
}
