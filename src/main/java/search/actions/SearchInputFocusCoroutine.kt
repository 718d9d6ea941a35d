/*
 * Waits half a second, then shows the keyboard for the toolbar search field.
 */
package search.actions

import app.databinding.StoreListBinding
import kotlinx.coroutines.delay
import app.filters.showKeyboard

suspend fun SearchInputFocusCoroutine(binding: StoreListBinding) {
    delay(500L)
    showKeyboard(binding.toolbar.searchBar.binding.etSearch)
}
