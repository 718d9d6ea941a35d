/*
 * Carries a list of brands through a Parcel. writeToParcel writes the count and then each brand,
 * and CREATOR reads them back in that same order, so the two sides must stay in step.
 */
package app.brands.search

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Brand
import app.base.parcel.BaseEvent as GetBrandsResult

data class GetBrandsSuccess(val brands: ArrayList<Brand>): GetBrandsResult(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(brands.size)
        for (brand in brands){
            brand.writeToParcel(out, flags)
        }
    }

    companion object {
        /** Brand's creator (its Parcelize CREATOR, which Kotlin code cannot name). */
        @Suppress("UNCHECKED_CAST")
        private val brandCreator = Brand::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Brand>

        /** Reads the count, then that many brands. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetBrandsSuccess> {
            override fun createFromParcel(parcel: Parcel) =
                GetBrandsSuccess(ArrayList(List(parcel.readInt()) { brandCreator.createFromParcel(parcel) }))

            override fun newArray(size: Int) = arrayOfNulls<GetBrandsSuccess>(size)
        }
    }
}
