/*
 * Builds a single-line text view in code in one call, with its look fixed by the arguments rather
 * than by a layout file.
 */
package ui

import android.content.Context
import android.text.TextUtils
import app.filters.applyFont
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A one-line text (a tab's title): [text] in [color] and the store font's [typeface], cut at
 * [ellipsize], with [verticalPadding] above and below and [horizontalPadding] at the sides.
 */
fun createElmerioTextView(
    context: Context,
    text: String?,
    id: Int,
    ellipsize: TextUtils.TruncateAt,
    color: Int,
    verticalPadding: Int,
    horizontalPadding: Int,
    typeface: FontTypeface,
): ElmerioTextView = ElmerioTextView(context, null).apply {
    this.id = id
    this.text = text
    // With one line allowed and an ellipsize mode set, a long title is cut instead of wrapping
    // onto a second line.
    maxLines = 1
    this.ellipsize = ellipsize
    setTextColor(color)
    // Horizontal padding goes on both sides and vertical padding above and below, so the text
    // stays centred in its padding.
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    applyFont(typeface)
}
