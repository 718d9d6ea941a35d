package search.actions

import app.base.parcel.BaseEvent
import com.elmerio.models.BaseModel
import com.elmerio.models.Product
import com.elmerio.models.ProductsCategory
import kotlinx.parcelize.Parcelize

/**
 * A page of search results: [data] the products found, [products] the sort options of the
 * results (as SearchFragment reads them), [availableFilters] their filters (null when the answer
 * has none).
 */
@Parcelize
data class GetSearchProductSuccess(
    val data: ArrayList<Product>,
    val products: ArrayList<ProductsCategory.SortOption>,
    val availableFilters: ArrayList<BaseModel.Filter>?,
) : BaseEvent()
