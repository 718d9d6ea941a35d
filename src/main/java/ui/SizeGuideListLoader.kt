/*
 * Supplies SizeGuideSheetFragment's size guide list from its arguments Bundle, through
 * BundleReader on API 33 and later, else getParcelableArrayList under key size_guide_list.
 */
package ui

import android.os.Build
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.models.ProductDetails
import dispatch.BundleReader

class SizeGuideListLoader(private val fragment: SizeGuideSheetFragment) : Function0<ArrayList<ProductDetails.SizeGuides>> {
    override fun invoke(): ArrayList<ProductDetails.SizeGuides> {
        // Missing arguments or a null read both yield a new empty list.
        return fragment.arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                BundleReader.readSizeGuideList(it)
            else it.getParcelableArrayList<ProductDetails.SizeGuides>("size_guide_list")
        } ?: arrayListOf()
    }
}
