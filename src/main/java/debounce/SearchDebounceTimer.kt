/*
 * Once started, waits DELAY_MILLIS (500 ms), then passes the text to the search view's
 * onTextChanged if one is set; cancelling the timer first drops that text.
 */
package debounce

import android.os.CountDownTimer
import android.text.Editable
import com.elmerio.features.store.search.views.CustomSearchView

/**
 * The search field's wait after an edit (CustomSearchTextWatcher): once it runs out without a
 * newer edit, the search view's text listener gets the text.
 */
class SearchDebounceTimer(private val value: Editable?, private val searchView: CustomSearchView) :
    CountDownTimer(DELAY_MILLIS, DELAY_MILLIS) {

    /**
     * The tick interval equals the whole delay, so ticks carry nothing.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        searchView.onTextChanged?.invoke(value.toString())
    }

    companion object {
        const val DELAY_MILLIS = 500L
    }
}
