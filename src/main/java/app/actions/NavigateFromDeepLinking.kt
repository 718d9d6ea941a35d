/*
 * Event wrapping a DeepLinking target; the parcel holds only the DeepLinking's own fields, so the
 * creator must rebuild it from that same layout.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.restaurant.ParcelCreator
import com.elmerio.models.DeepLinking

data class NavigateFromDeepLinkingAction(
    val deepLinking: DeepLinking,
) : BaseEvent() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        deepLinking.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NavigateFromDeepLinkingAction> =
            ParcelCreator(12)
    }
}
