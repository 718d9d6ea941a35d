/*
 * Handles one filter being removed: drops it from the fragment's selection, rebuilds the query,
 * reloads products and brings the filters view in line.
 */
package app.productscategory.events

import app.databinding.BaseFiltersBinding
import app.filters.FilterQueryBuilder
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel

internal class FilterSelectedLambda(
    @JvmField val fragment: ProductsCategoryFragment,
) : (BaseModel.Filter) -> Unit {
    public override fun invoke(filter: BaseModel.Filter) {

        // also runs removeFilter on the current list and returns that same list, so the property
        // keeps its reference.
        fragment.selectedFilters = fragment.selectedFilters.also {
            FilterQueryBuilder.removeFilter(
                it,
                filter
            )
        }
        FilterQueryBuilder.buildFilterQuery(
            fragment.categoryId,
            fragment.selectedFilters
        )
        fragment.loadProducts()

        val binding = fragment.binding as BaseFiltersBinding?

        binding?.let {
            // The second argument is true only for a non-empty selection; a null selection counts
            // as size zero.
            it.filtersView?.applyFilterState(
                fragment.selectedFilters,
                fragment.selectedFilters?.isNotEmpty() == true,
                true,
                fragment.selectedFilters?.size ?: 0,
            )
        }

    }
}
