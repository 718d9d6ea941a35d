/*
 * Keeps the selected state of the filter list in line with the fragment, then shows the sheet with
 * selection required. A choice made on the sheet is reported through a FilterSelectedLambda bound
 * to the same fragment.
 */
package app.productscategory.events

import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel
import filters.FilterSheetLauncher
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/**
 * Opens the filter sheet with the whole filter list
 */
class FilterListLambda(val fragment: ProductsCategoryFragment) :
    Lambda<Unit>(1),
    (ArrayList<BaseModel.Filter>) -> Unit {

    override fun invoke(filterList: ArrayList<BaseModel.Filter>) {
        // Runs before the sheet is shown, on the same list object that is then passed to it.
        ProductsCategoryFragment.syncFiltersWithSelected(fragment, filterList)

        FilterSheetLauncher.show(
            fragmentManager = fragment.parentFragmentManager,
            filters = filterList,
            noSelectionAllowed = false,
            categoryId = fragment.categoryId,
            onFilterSelected = FilterSelectedLambda(fragment)
        )
    }
}
