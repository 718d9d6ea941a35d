/*
 * Event carrying ads to show; its parcel is just the AdModel's own written fields, with nothing
 * added around them.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator
import com.elmerio.models.AdModel

data class ShowAdsAction(
    val ads: AdModel,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ads.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowAdsAction> =
            ParcelCreator(19)
    }
}
