package app.brands.search

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Brand
import parcels.ResultCreator
import state.GetBrandsResult

/**
 * Parcelled as a count followed by each brand in list order; reading it back must consume the same
 * count-then-items layout.
 */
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
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GetBrandsSuccess> = ResultCreator(1) as Parcelable.Creator<GetBrandsSuccess>
    }
}
