/*
 * Handles only Enter key-down on the search field: it hides the keyboard and consumes the event,
 * while all other keys and key-up events return false so the view handles them normally.
 */
package app.brands.search

import android.view.KeyEvent
import android.view.View
import com.elmerio.views.widgets.ElmerioEditText
import app.filters.hideKeyboard

class SearchKeyListener(private val searchEditText: ElmerioEditText) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        if (keyEvent?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard(searchEditText)
            return true
        }
        return false
    }
}
