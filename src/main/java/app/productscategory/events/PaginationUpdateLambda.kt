package app.productscategory.events

import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory
import kotlin.jvm.internal.Lambda

/**
 * Stores the pagination of the loaded category and passes the category on
 */
class PaginationUpdateLambda(val viewModel: ProductsCategoryViewModel) :
    Lambda<Unit>(1),
    (ProductsCategory) -> Unit {

    override fun invoke(response: ProductsCategory) {
        // Missing pagination is replaced with a default instance so later paging never sees null.
        viewModel.pagination = response.pagination ?: BaseModel.Pagination()
        viewModel.handleDelegate(ProductsLoadedEvent(response))
    }
}
