/*
 * Forwards each order and rating view helper to its app.filters counterpart, so units, colours,
 * corner radii and date formats follow those helpers. The dp property and dpToPx() give the same
 * whole number of pixels, while toPx keeps the fraction and takes any unit. The visibility helpers
 * only ever switch between VISIBLE and GONE.
 */
package utils

import android.view.View
import app.filters.AppThemeConfig
import app.filters.DateFormatter
import app.filters.DimensionUnit
import app.filters.applyDimension
import app.filters.cornerRadii
import app.filters.dpToPixels
import app.filters.resolveColor

/*
 * The view helpers the order and rating screens call by these names; each is one that app.filters
 * has under another name.
 */

/** This many dp in pixels. */
val Float.dp: Int get() = dpToPixels(this)

/** This many dp in pixels. */
fun Float.dpToPx(): Int = dpToPixels(this)

/** This value of [unit] in pixels. */
fun Float.toPx(unit: DimensionUnit): Float = applyDimension(this, unit)

/**
 * GONE rather than INVISIBLE, so the view also stops taking space in its parent's layout; show()
 * undoes it.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Shown when [condition] holds, else gone. */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** The store's accent colour (AppThemeConfig.accentColor). */
fun accentColor(): Int = AppThemeConfig.accentColor

/** The radii of a rounded rectangle's corners, for GradientDrawable.cornerRadii. */
fun createCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): FloatArray =
    cornerRadii(topLeft, topRight, bottomRight, bottomLeft)

/** The server's date [date] (in [pattern]) as the app shows dates (DateFormatter.formatDate). */
fun formatDate(date: String?, pattern: String, withTime: Boolean): String = DateFormatter.formatDate(date, pattern, withTime)

/** The colour resource [colorRes] in this view's theme. */
fun View.getColorCompat(colorRes: Int): Int = context.resolveColor(colorRes)
