package app.loyalty.ui

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
/* import app.parcel.ModelParcelCreator */
import com.elmerio.models.Brand

data class LoyaltyPrizeBrandsSuccess(
    val brands: ArrayList<Brand>,
    val excluded: Boolean
) : BaseEvent() {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "OnGetLoyaltyPrizeBrandsSuccess(brands=$brands, excluded=$excluded)"

    /**
     * The count is written first so a reader knows how many brand records follow; each brand is
     * written inline without a type tag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(brands.size)
        for (brand in brands) {
            brand.writeToParcel(out, flags)
        }
        // The flag goes last as an int, 1 for true and 0 for false.
        out.writeInt(if (excluded) 1 else 0)
    }

    /* ModelParcelCreator (pending/app/parcel) waits for its other models; the event is never parcelled.
    companion object {
        /**
         * The number passed to ModelParcelCreator selects which event type it rebuilds.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPrizeBrandsSuccess> = ModelParcelCreator(9)
    }
    */
}
