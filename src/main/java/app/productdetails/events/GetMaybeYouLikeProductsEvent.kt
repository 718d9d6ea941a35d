/*
 * Carries suggested products as a parcelable event, writing a count and then each product through
 * writeParcelable; CREATOR is a TypedParcelCreator.
 */
package app.productdetails.events

import android.os.Parcel
import android.os.Parcelable
import app.base.parcel.BaseEvent
import app.base.parcel.TypedParcelCreator
import com.elmerio.models.Product

data class GetMaybeYouLikeProductsEvent(val products: ArrayList<Product>) : BaseEvent() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMaybeYouLikeProductsEvent> = TypedParcelCreator(11) as Parcelable.Creator<GetMaybeYouLikeProductsEvent>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GetMaybeYouLikeProducts(products=$products)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val products = products
        out.apply {
            writeInt(products.size)
            products.forEach {
                // Unlike the events here that call each element's writeToParcel, writeParcelable
                // also writes the element's class name before its data, so a reader must read each
                // element with readParcelable.
                writeParcelable(it, flags)
            }
        }
    }

}
