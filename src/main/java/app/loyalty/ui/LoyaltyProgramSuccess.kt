package app.loyalty.ui

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
/* import app.parcel.ModelParcelCreator */
import com.elmerio.models.LoyaltyProgram

data class LoyaltyProgramSuccess(
    val loyaltyProgram: LoyaltyProgram
) : BaseEvent() {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "OnGetLoyaltyProgramSuccess(loyaltyProgram=$loyaltyProgram)"

    /**
     * Only the program is written, inline with no length or type prefix.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        loyaltyProgram.writeToParcel(out, flags)
    }

    /* ModelParcelCreator (pending/app/parcel) waits for its other models; the event is never parcelled.
    companion object {
        /**
         * The number passed to ModelParcelCreator picks this event type when rebuilding it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyProgramSuccess> = ModelParcelCreator(11)
    }
    */
}
