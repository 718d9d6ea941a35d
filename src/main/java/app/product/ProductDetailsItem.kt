package app.product

import app.base.state.ArticlesResult
import com.elmerio.models.Product
import kotlinx.parcelize.Parcelize

/** Asks the screen to open [product]'s details page. */
@Parcelize
data class ProductDetailsItem(val product: Product) : ArticlesResult()
