/*
 * Holds two text watchers that throttle searching while the user types. SearchTextWatcher lets one
 * edit through at a time: it records the text, raises a shared flag, and after 600 ms resets
 * paging to page 1, searches brands, then lowers the flag. The flag and the last query live in Ref
 * holders shared with the code that creates the watcher. CustomSearchTextWatcher drives a
 * CustomSearchView, restarting a SearchDebounceTimer on each real change and skipping changes the
 * view made itself.
 */
package app.brands.search

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.views.widgets.ElmerioEditText
import debounce.SearchDebounceTimer
import app.filters.hideKeyboard
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchTextWatcher(
    private val changesFlag: Ref.BooleanRef,
    private val query: Ref.ObjectRef<String?>,
    private val activity: BrandsFragment
) : TextWatcher {

    override fun beforeTextChanged(value: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(value: Editable?) {
        // Edits that arrive while a search is pending are ignored, as are edits that leave the
        // text equal to the last accepted query. Typing two characters quickly launches one
        // search, not two.
        if (!changesFlag.element && query.element != value.toString()) {
            query.element = value.toString()
            changesFlag.element = true
            activity.lifecycleScope.launch {
                delay(600)
                activity.viewModel.pagination.currentPage = 1
                activity.viewModel.searchBrands(value.toString())
                // The flag is true at this point, so flipping it lets the next edit start a
                // search.
                changesFlag.element = !changesFlag.element
            }
        }
    }
}

class CustomSearchTextWatcher(
    private val searchView: CustomSearchView,
    private val searchEditText: ElmerioEditText?,
    private val searchDebounceTimer: Ref.ObjectRef<CountDownTimer?>
) : TextWatcher {

    override fun beforeTextChanged(value: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(value: Editable?) {
        // The view sets this flag when it writes the text itself. It is cleared here so the next
        // user edit is handled. In this branch searchEditText must not be null.
        if (searchView.isTextSetProgrammatically) {
            searchView.isTextSetProgrammatically=false
            hideKeyboard(searchEditText!!)
            return
        }
        if (searchView.searchQuery != value.toString()) {
            searchView.onSearchStateChanged?.invoke(false)
            searchView.searchQuery = value.toString()
            // The clear button is shown only when there is text to clear.
            searchView.binding.btnClearSearch.visibility = if (value.toString().isEmpty()) View.GONE else View.VISIBLE
            // Cancelling the pending timer means an earlier countdown never completes once a newer
            // edit arrives.
            searchDebounceTimer.element?.cancel()
            searchDebounceTimer.element = SearchDebounceTimer(value, searchView)
            searchDebounceTimer.element?.start()
        }
    }

}
