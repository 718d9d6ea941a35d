package dispatch

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.elmerio.models.ProductDetails

/** The typed reads of a fragment's arguments (API 33 and later) that the argument loaders call. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object BundleReader {

    /** The size guides under "size_guide_list" (SizeGuideListLoader). */
    fun readSizeGuideList(bundle: Bundle): ArrayList<ProductDetails.SizeGuides>? =
        bundle.getParcelableArrayList("size_guide_list", ProductDetails.SizeGuides::class.java)

    /** The size guide under "content_html" (SizeGuideDetailsLoader). */
    fun readSizeGuides(bundle: Bundle): ProductDetails.SizeGuides? =
        bundle.getParcelable("content_html", ProductDetails.SizeGuides::class.java)
}
