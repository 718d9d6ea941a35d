package app.loyalty.ui

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
/* import app.parcel.ModelParcelCreator */
import com.elmerio.models.Product

data class LoyaltyPrizeProductsSuccess(
    val products: ArrayList<Product>,
    val excluded: Boolean
) : BaseEvent() {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "OnGetLoyaltyPrizeProductsSuccess(products=$products, excluded=$excluded)"

    /**
     * Unlike the brands event, each product goes through writeParcelable, which also writes its
     * class name, so the reader must read it back the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(products.size)
        for (product in products) {
            out.writeParcelable(product, flags)
        }
        // The flag is written after all products, as 1 or 0.
        out.writeInt(if (excluded) 1 else 0)
    }

    /* ModelParcelCreator (pending/app/parcel) waits for its other models; the event is never parcelled.
    companion object {
        /**
         * ModelParcelCreator is keyed by this number.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPrizeProductsSuccess> = ModelParcelCreator(10)
    }
    */
}
