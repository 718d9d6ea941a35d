/*
 * Adds spans to a text view's current text for a phrase found in it: either a bold style, or a
 * coloured clickable span that setLink then makes tappable.
 */
package app.filters

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.elmerio.models.appArchitecture.enums.FontTypeface

/** The [phrase] inside the text in [fontTypeface] (medium and bold as bold). */
fun TextView.typeface(phrase: String?, fontTypeface: FontTypeface) {
    // Only the first match is styled; a missing or null phrase does nothing.
    val start = phrase?.let { text.indexOf(it) } ?: -1
    if (start < 0 || fontTypeface == FontTypeface.NORMAL) return
    // Every non-normal typeface gets the same BOLD style. SpannableString keeps the spans already
    // on the text.
    text = SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), start, start + phrase!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

/** Lets the links inside the text (the [phrase] made one by setSpan) take taps. */
fun TextView.setLink(phrase: String?) {
    // A ClickableSpan receives taps only once a LinkMovementMethod is installed.
    if (phrase != null && text.contains(phrase)) movementMethod = LinkMovementMethod.getInstance()
}

/** The [phrase] inside the text in [color], running [onClick] when tapped. */
fun TextView.setSpan(phrase: String?, color: Int, onClick: () -> Unit) {
    val start = phrase?.let { text.indexOf(it) } ?: -1
    if (start < 0) return
    text = SpannableString(text).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            // Overriding without calling super leaves out ClickableSpan's default underline and
            // link colour, so only the given colour is applied.
            override fun updateDrawState(paint: TextPaint) {
                paint.color = color
            }
        }, start, start + phrase!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
