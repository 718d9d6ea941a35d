/*
 * Sets a text with one foreground-colour span over the first match of a substring.
 */
package app.filters

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Shows [text] with the first [part] in it coloured [color]. */
fun TextView.highlightPart(text: String, part: String, color: Int) {
    val spannable = SpannableString(text)
    val start = text.indexOf(part)
    // No match leaves the text plain. An empty part matches at index 0 and gives a zero-length
    // span.
    if (start >= 0) spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
}
