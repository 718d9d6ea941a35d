/*
 * Appends a red asterisk to a label's text as a coloured span.
 */
package app.filters

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Marks [view]'s text as a required field's: a red " *" after it (once). */
fun markRequired(view: TextView) {
    val text = view.text ?: ""
    // Stops a second call from adding another mark.
    if (text.endsWith(" *")) return
    view.text = SpannableStringBuilder(text).apply {
        val start = length
        append(" *")
        // Example: Name becomes Name * with the colour on positions 4 to 6, which cover the space
        // and the asterisk.
        setSpan(ForegroundColorSpan(Color.RED), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
