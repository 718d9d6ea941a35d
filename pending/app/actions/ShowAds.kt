package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator
import com.elmerio.models.AdModel

data class ShowAds(
    val adModel: AdModel,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The ad model writes its own fields inline; the creator with key 19 must read them.
        adModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShowAds> =
            ParcelCreator(19)
    }
}
