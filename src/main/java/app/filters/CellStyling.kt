/*
 * Small view-styling helpers: corner radii for gradient drawables, the icon font, the current
 * locale's layout direction, horizontal padding and turning code points into strings. For example,
 * cornerRadii(topLeft = 8f) gives [8, 8, 0, 0, 0, 0, 0, 0]. Code points above 0xFFFF come out as a
 * surrogate pair through Character.toChars.
 */
package app.filters

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import java.util.Locale

/**
 * The eight radii GradientDrawable takes (two a corner, top-left, top-right, bottom-right,
 * bottom-left); corners not given stay square. Unlike localizedCornerRadii, nothing is mirrored.
 */
fun cornerRadii(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f,
): FloatArray = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)

/** Sets the store's icon font (fonts/sallaicons.ttf) on a text view that shows icon glyphs. */
fun applyIconTypeface(view: TextView) {
    view.typeface = ViewFactory.createTypefaceFromAsset(view.context, "sallaicons.ttf")
}

/** True when the current locale is written right to left (Arabic, for example). */
fun isRtlLanguage(): Boolean =
    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

/** Sets the start and end padding, keeping the top and bottom padding. */
fun setHorizontalPadding(view: View, padding: Int) {
    // Start and end follow the layout direction, so one call pads both sides in either direction;
    // the current top and bottom padding is read back and kept.
    view.setPaddingRelative(padding, view.paddingTop, padding, view.paddingBottom)
}

/** The character of this Unicode code point (an icon font's glyph, for example) as a string. */
fun Int.codePointToString(): String = String(Character.toChars(this))

/** The same, called with the code point as its argument. */
@JvmName("codePointToStringOf")
fun codePointToString(codePoint: Int): String = codePoint.codePointToString()
