package search.actions

import app.databinding.StoreListBinding
import kotlinx.coroutines.delay
import utils.KeyboardUtils

suspend fun SearchInputFocusCoroutine(binding: StoreListBinding) {
    // Waits half a second before showing the keyboard. If the coroutine is cancelled during the
    // wait, the keyboard is never shown.
    delay(500L)
    KeyboardUtils.showKeyboard(binding.screen.header.toolbar.searchBar.etSearch)
}
