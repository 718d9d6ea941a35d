/*
 * Wraps InputMethodManager to show and hide the soft keyboard. The top-level forms carry JvmName
 * because they would otherwise compile to the same static signature as the extensions.
 */
package app.filters

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses the view and shows the soft keyboard for it. */
fun View.showKeyboard() {
    // Focus comes first, since showSoftInput acts on the view that has focus.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
}

/** Hides the soft keyboard shown for the view's window. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/** The same, called with the view (a search field) as its argument. */
@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

/** The same, called with the view (a search field) as its argument. */
@JvmName("showKeyboardOf")
fun showKeyboard(view: View) = view.showKeyboard()
