package events

import app.base.state.ArticlesResult
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.Parcelize

/** The product's size guides arrived (products/{id}/size-guides). */
@Parcelize
data class GetSizeGuidesEvent(val sizeGuides: ArrayList<ProductDetails.SizeGuides>) : ArticlesResult()
