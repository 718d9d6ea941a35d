/*
 * Syncs the list with the fragment's selection, then shows the sheet for just the tapped filter.
 * The sheet gets a new one-element list, allows an empty selection and reports a choice through
 * FilterSelectedLambda.
 */
package app.productscategory.events

import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel
import filters.FilterSheetLauncher
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * Opens the filter sheet for a single filter, preferring the entry of the list with the same label
 */
class ProductFiltersLambda(val fragment: ProductsCategoryFragment) :
    Lambda<Unit>(2),
    (ArrayList<BaseModel.Filter>, BaseModel.Filter) -> Unit {

    override fun invoke(filters: ArrayList<BaseModel.Filter>, clickedFilter: BaseModel.Filter) {
        ProductsCategoryFragment.syncFiltersWithSelected(fragment, filters)

        // The first entry with an equal label wins; when none matches, the clicked filter itself
        // is shown.
        val filterToShow = filters.firstOrNull { it.label == clickedFilter.label } ?: clickedFilter

        val mutableFilter = arrayListOf(filterToShow)
        FilterSheetLauncher.show(
            fragmentManager = fragment.parentFragmentManager,
            filters = mutableFilter,
            noSelectionAllowed = true,
            categoryId = fragment.categoryId,
            onFilterSelected = FilterSelectedLambda(fragment)
        )
    }
}
