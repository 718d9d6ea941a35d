/*
 * Builds drawables in code. cornerRadiusArray writes each radius twice, as its x and y, giving the
 * eight values GradientDrawable's setCornerRadii takes. For example, (8f, 8f, 0f, 0f) rounds only
 * the top corners.
 */
package extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.filters.DimensionUnit
import app.filters.applyDimension
import app.filters.dpToPixels

/** The colour resource [id] in this view's theme. */
fun View.color(id: Int): Int = ContextCompat.getColor(context, id)

fun Float.convertToPx(unit: DimensionUnit): Float = applyDimension(this, unit)

fun Float.fromDpToPx(): Int = dpToPixels(this)

/** The radii of a GradientDrawable's four corners (top start, top end, bottom end, bottom start). */
fun cornerRadiusArray(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
    floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)

/** A rectangle with rounded corners, filled with [backgroundColor] and outlined [strokeWidth] wide. */
fun shapeDrawable(
    strokeWidth: Int = 0,
    strokeColor: Int = 0,
    cornerRadius: Float = 0f,
    backgroundColor: Int = 0
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    // A width of 0 or less sets no stroke, so strokeColor is then ignored.
    if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    setCornerRadius(cornerRadius)
    // Colour 0 is fully transparent, so the default fill draws nothing.
    setColor(backgroundColor)
}
