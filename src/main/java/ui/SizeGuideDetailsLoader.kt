/*
 * Supplies SizeGuideDetailsFragment's size guide from its arguments Bundle, through BundleReader
 * on API 33 and later, else getParcelable under key content_html.
 */
package ui

import android.os.Build
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment
import com.elmerio.models.ProductDetails
import dispatch.BundleReader

class SizeGuideDetailsLoader(private val fragment: SizeGuideDetailsFragment) : Function0<ProductDetails.SizeGuides> {
    override fun invoke(): ProductDetails.SizeGuides {
        // Missing arguments or a null read both yield an empty SizeGuides.
        return fragment.arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                BundleReader.readSizeGuides(it) as ProductDetails.SizeGuides?
            else it.getParcelable<ProductDetails.SizeGuides>("content_html")
        } ?: ProductDetails.SizeGuides()
    }
}
