/*
 * No-argument callback whose caseIndex picks one fragment action: showing sort options, switching
 * to full search and searching again, clearing stored search history, navigating up, or, for any
 * index above 3, launching the QR scanner with the required permissions.
 */
package search.actions

import android.preference.PreferenceManager
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.features.store.search.SearchViewModel
import androidx.navigation.fragment.findNavController
import app.filters.LoadResult

class SearchFragmentActions(
    private val fragment: SearchFragment,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> LoadResult.showSortOptions(
                fragment.childFragmentManager,
                fragment.currentProducts,
                fragment.sortBy,
                fragment.analyticsEvents,
                ParcelableEntry(fragment)
            )
            1 -> {
                // Setting full search first makes the isFullSearch check below see true and pass
                // 15.
                fragment.setFullSearchMode(true)
                SearchViewModel.search(
                    fragment.viewModel,
                    fragment.searchQuery,
                    fragment.sortBy,
                    if (fragment.isFullSearch) 15 else 7
                )
            }
            2 -> {
                // Removes the search_history key from the default shared preferences with an
                // asynchronous apply, then refreshes the shown history.
                PreferenceManager.getDefaultSharedPreferences(fragment.searchHistoryShared.context).edit().remove("search_history").apply()
                fragment.updateSearchHistory()
            }
            3 -> fragment.findNavController().navigateUp()
            else -> fragment.qrScanLauncher.launch(fragment.requiredPermissions)
        }
    }
}
