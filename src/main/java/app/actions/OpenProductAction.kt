package app.actions

import app.base.state.ArticlesResult
import com.elmerio.models.Product
import kotlinx.parcelize.Parcelize

/** Opens the product's details page (BaseFragment.openProductDetails). */
@Parcelize
data class OpenProductAction(val product: Product) : ArticlesResult()
