/*
 * Handles the Enter key on the search field. It saves the query to search history, hides the
 * keyboard, then passes the query to the search view's listener, in that order.
 */
package app.searchbar

import android.view.KeyEvent
import android.view.View
import app.filters.hideKeyboard
import app.storage.LanguageWordsLoader
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.views.widgets.ElmerioEditText

/**
 * The Enter key of the search field (CustomSearchView): the query typed is kept in the search
 * history, the keyboard closes, and the search view's Enter listener gets the query. Only the
 * key-down half of Enter is consumed.
 */
class SearchKeyListener(private val searchEditText: ElmerioEditText, private val searchView: CustomSearchView) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Key-up events and other keys return false, so the field's default handling still runs
        // for them; a null event never matches.
        if (keyEvent?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            val query = searchEditText.text.toString()
            // A new LanguageWordsLoader is built from the field's context on every press.
            LanguageWordsLoader(searchEditText.context).addSearchHistory(query)
            hideKeyboard(searchEditText)
            // When onEnterClicked is unset, the query is only saved and the keyboard closed.
            searchView.onEnterClicked?.invoke(query)
            return true
        }
        return false
    }
}
