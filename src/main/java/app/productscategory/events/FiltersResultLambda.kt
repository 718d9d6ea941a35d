/*
 * Applies the filter list returned from the filters screen: a non-empty list becomes the selection
 * and leads to a query rebuild and a reload, while an empty or null list clears filtering only
 * when filtering is enabled.
 */
package app.productscategory.events

import app.filters.FilterQueryBuilder
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel
import java.util.ArrayList
import java.util.LinkedHashMap

internal class FiltersResultLambda(
    @JvmField val fragment: ProductsCategoryFragment,
) : (ArrayList<BaseModel.Filter>?) -> Unit {
    public override fun invoke(filters: ArrayList<BaseModel.Filter>?) {
        // This assignment comes before any check, so even an empty or null result replaces the
        // selection, whether or not a reload follows.
        fragment.selectedFilters = filters
        if (filters != null && filters.isNotEmpty()) {
            if (fragment.selectedFilters == null) {
                fragment.selectedFilters = ArrayList()
            }
            for (filter in filters) {
                val selected = fragment.selectedFilters
                if (selected != null && !selected.contains(filter)) {
                    fragment.selectedFilters?.add(filter)
                }
            }

            FilterQueryBuilder.buildFilterQuery(fragment.categoryId, fragment.selectedFilters)
            fragment.loadProducts()
        } else if (fragment.filtersViewModel.filterEnabled.value == true) {
            // A fresh empty map drops every filter parameter before the reload.
            FilterQueryBuilder.queryParams = LinkedHashMap()
            fragment.selectedFilters = null
            fragment.loadProducts()
        }
    }
}
