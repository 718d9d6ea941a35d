/*
 * Draws one icon-font character as a Drawable. The constructor turns the code point into a string,
 * loads the typeface and builds one centre-aligned Paint, whose measurements fix the intrinsic
 * size. draw places that string at the horizontal centre of the bounds and takes the baseline from
 * the font's metrics. Alpha and colour-filter changes go to the same Paint and trigger a redraw.
 */
package app.filters

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A drawable showing one glyph of an icon font from the assets' fonts/ folder, used as a text
 * view's compound icon (see createRemixIconFont and createElmerioIconFont).
 *
 * @param c context whose assets hold the font
 * @param validFontColor the glyph's Unicode code point
 * @param invalidFontColor the colour the glyph is drawn in
 * @param fontSize the glyph size in pixels
 * @param assetFileName the font file under fonts/, e.g. "remixicon.ttf"
 * @param centeredVertically true centres the glyph's ink box in the bounds; false puts the
 *   baseline at the bottom of the bounds, less the font's descent
 */
class IconFontProvider(
    c: Context,
    validFontColor: Int,
    invalidFontColor: Int,
    fontSize: Float,
    assetFileName: String,
    private val centeredVertically: Boolean,
) : Drawable() {

    /**
     * Character.toChars gives two chars for a code point above U+FFFF, so glyph may hold a
     * surrogate pair.
     */
    private val glyph = String(Character.toChars(validFontColor))

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = invalidFontColor
        textSize = fontSize
        textAlign = Paint.Align.CENTER
        typeface = Typeface.createFromAsset(c.assets, "fonts/$assetFileName")
    }

    private val glyphWidth = Math.ceil(paint.measureText(glyph).toDouble()).toInt()
    /**
     * Ascent is negative, so descent minus ascent is the full line height: ascent -40 and descent
     * 10 give 50.
     */
    private val glyphHeight = paint.fontMetricsInt.let { it.descent - it.ascent }

    override fun getIntrinsicWidth(): Int = glyphWidth

    override fun getIntrinsicHeight(): Int = glyphHeight

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val x = bounds.exactCenterX()
        val metrics = paint.fontMetrics
        val baseline = if (centeredVertically) {
            // This centres the font's ascent-to-descent box, not the glyph's own outline. With
            // ascent -40, descent 10 and a centre at 50, the baseline is 50 + 15 = 65, so the box
            // runs from 25 to 75.
            bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f
        } else {
            bounds.bottom - metrics.descent
        }
        canvas.drawText(glyph, x, baseline, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * TRANSLUCENT because only the glyph's pixels are painted and the rest of the bounds stays
     * transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
