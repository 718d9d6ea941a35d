/*
 * Carries one loyalty prize as a parcelable event whose parcel data is exactly the prize's own
 * writeToParcel output; CREATOR is a TypedParcelCreator.
 */
package app.productdetails.events

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import com.elmerio.models.LoyaltyPrize

data class GetLoyaltyPrizeEvent(val prize: LoyaltyPrize) : BaseEvent() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetLoyaltyPrizeEvent> = TypedParcelCreator(10) as Parcelable.Creator<GetLoyaltyPrizeEvent>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GetLoyaltyPrize(prize=$prize)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val prize = prize
        out.apply {
            // No count or presence flag is written because prize is non-null.
            prize.writeToParcel(out, flags)
        }
    }

}
