/*
 * Wraps one Page as a parcelable event. TypedParcelCreator kind 1 rebuilds it from only the page's
 * own parcel data.
 */
package app.base.parcel

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Page

data class GetPageInfoData(val page: Page) : BaseEvent() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        page.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR = TypedParcelCreator(1) as Parcelable.Creator<GetPageInfoData>
    }
}
