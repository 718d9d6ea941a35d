/*
 * Builds a sort sheet, passes it the options and the checked id through its arguments, and wires
 * its callback back to the caller.
 */
package app.filters

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.events.AnalyticsEvents
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.models.ProductsCategory

/** The products screen's sort sheet. */
object LoadResult {

    /**
     * Shows the sort sheet (SortingSheetFragment) with [sortOptions], [selectedId] checked; the
     * option the user checks goes to [onSortSelected] and the sheet closes. [analyticsEvents] is
     * the screen's tracker; nothing is reported for a sort.
     */
    fun showSortOptions(
        fragmentManager: FragmentManager,
        sortOptions: ArrayList<ProductsCategory.SortOption>,
        selectedId: String?,
        analyticsEvents: AnalyticsEvents,
        onSortSelected: (ProductsCategory.SortOption) -> Unit,
    ) {
        // The sheet reports a position, which is read from this copy, the same list put in the
        // arguments. Later changes to the caller's list therefore cannot shift it.
        val options = ArrayList(sortOptions)
        val sheet = SortingSheetFragment()
        sheet.arguments = bundleOf("sort_options" to options, "selected_id" to selectedId)
        sheet.onSortSelected = {
            onSortSelected(options[it])
            sheet.dismiss()
        }
        sheet.show(fragmentManager, SortingSheetFragment::class.java.simpleName)
    }
}
