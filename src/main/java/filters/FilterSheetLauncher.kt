/*
 * Passes the filters and the single-select flag as arguments, sets the sheet's callback on the
 * instance, then shows it.
 */
package filters

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elmerio.features.store.filter.FiltersBottomSheetFragment
import com.elmerio.models.BaseModel

/**
 * Shows the filters sheet (FiltersBottomSheetFragment) for [filters]: one filter alone when
 * [noSelectionAllowed] (its reset then hands that filter to [onFilterSelected] and closes the
 * sheet), else all of them. The choices themselves reach the screen through the shared
 * FiltersSharedViewModel. [categoryId] is the category the filters belong to; the sheet does not
 * read it.
 */
object FilterSheetLauncher {
    fun show(
        fragmentManager: FragmentManager,
        filters: ArrayList<BaseModel.Filter>,
        noSelectionAllowed: Boolean,
        categoryId: String?,
        onFilterSelected: (BaseModel.Filter) -> Unit,
    ) {
        val sheet = FiltersBottomSheetFragment()
        // The keys "filter_list" and "isSingleSelect" must match the ones the sheet reads.
        sheet.arguments = Bundle().apply {
            putParcelableArrayList("filter_list", filters)
            putBoolean("isSingleSelect", noSelectionAllowed)
        }
        // The value is cast to Filter, so any other type throws ClassCastException; the sheet
        // closes only after onFilterSelected returns.
        sheet.callback = {
            onFilterSelected(it as BaseModel.Filter)
            sheet.dismiss()
        }
        // Tagged with the sheet class's simple name, which findFragmentByTag can look up.
        sheet.show(fragmentManager, FiltersBottomSheetFragment::class.java.simpleName)
    }
}
