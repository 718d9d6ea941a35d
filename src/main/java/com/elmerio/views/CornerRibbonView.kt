/*
 * Draws a diagonal offer ribbon with its text across the corner of a square view. onMeasure sizes
 * the band from its length, padding, offset and text size and makes the view square. onDraw
 * rotates the canvas about the center by an angle chosen from flipped and the theme's badge
 * placement, then fills a slanted band and writes the text along it. setOffer sets the title, side
 * and compact mode used by the next measure and draw.
 */
package com.elmerio.views

import app.filters.DimensionUnit
import app.filters.AppThemeConfig as ThemeStyle
import app.filters.applyDimension as dpToPx

import components.RibbonText

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import com.elmerio.models.appArchitecture.ComponentsStyle

import kotlin.math.sqrt

class CornerRibbonView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    private var compact: Boolean = false
    private var flipped: Boolean = false
    /**
     * Computed in onMeasure and 0 until then.
     */
    private var ribbonSize = 0
    private var ribbonLength = 45f.dpToPx(DimensionUnit.DP)
    private val ribbonPadding = 4f.dpToPx(DimensionUnit.DP)
    private val ribbonOffset = 8f.dpToPx(DimensionUnit.DP)
    private val diagonalFactor = sqrt(2.0).toFloat()
    private val ribbonText = ribbonText()
    private val ribbonPaint = ribbonPaint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ribbonSize/√2 is half of the measured side ribbonSize·√2, so the translate moves the
        // origin to the view's center.
        val offset = this.ribbonSize / diagonalFactor
        val isOnTop = ThemeStyle.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top
        canvas.save()
        canvas.translate(offset, offset)
        // Top placement turns ±45° and bottom placement ±135°, taking the positive angle when
        // flipped.
        if (flipped) {
            if (isOnTop) {
                canvas.rotate(45f)
            } else {
                canvas.rotate(135f)
            }
        } else {
            if (isOnTop) {
                canvas.rotate(-45f)
            } else {
                canvas.rotate(-135f)
            }
        }
        // The band is a parallelogram. Its base runs from -ribbonSize to ribbonSize on the x axis,
        // and its top edge is the base moved by textHeight, a negative whole pixel count, in both
        // x and y, so both ends slant at 45°.
        val path = Path().apply {
            moveTo(-1 * ribbonSize.toFloat(), 0f)
            lineTo(ribbonSize.toFloat(), 0f)
            val textHeight: Int =
                ((ribbonPadding + ribbonOffset) + ribbonText.textSize).toInt() * -1
            lineTo(textHeight + ribbonSize.toFloat(), textHeight.toFloat())
            lineTo(textHeight + -1 * ribbonSize.toFloat(), textHeight.toFloat())
            close()
        }
        canvas.drawPath(path, ribbonPaint)


        val textOffset = (ribbonOffset + (ribbonText.textSize / if (isOnTop) 2f else 5f))


        // For bottom placement a further ±179° turn keeps the text from reading upside down, and
        // the sign of the text's y offset flips to match.
        val bottomFactor = if (isOnTop) -1 else 1
        if (!isOnTop) {
            if (flipped) canvas.rotate(179f)
            else canvas.rotate(-179f)
        }
        canvas.drawText(
            ribbonText.text!!, 0f,
            textOffset * bottomFactor + ribbonText.verticalTextOffset, ribbonText.paint
        )
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // At one pixel per dp after setOffer (text 11dp): (45+4+8+11)·1.05 = 71.4 → 71, side 71·√2
        // → 100; compact gives 64.6 → 64 and a side of 90.
        ribbonSize =
            ((ribbonLength + ribbonPadding + ribbonOffset + ribbonText.textSize) * if (compact) 0.95f else 1.05f).toInt()
        val totalWidth = (ribbonSize * diagonalFactor).toInt()
        setMeasuredDimension(totalWidth, totalWidth)
    }

    private fun ribbonText(): RibbonText =
        RibbonText(0).apply {
            textSize = 10f.dpToPx(DimensionUnit.DP)
            applyFont(this@CornerRibbonView.context)
            refresh()
        }

    private fun ribbonPaint(): Paint =
        Paint().apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            isAntiAlias = true
            color = ThemeStyle.badgeBackgroundColor

        }


    fun setOffer(offerTitle: String, isFlipped: Boolean, isCompact: Boolean) {
        ribbonLength =
            (45f.dpToPx(DimensionUnit.DP))

        this.flipped = isFlipped
        this.compact = isCompact

        // Titles over 16 characters keep the first 16 plus "...", so 20 characters become 19.
        val finalText = if (offerTitle.length <= 16) offerTitle else offerTitle.substring(0, 16) + "..."
        ribbonText.text = finalText
        ribbonText.textSize = 11f.dpToPx(DimensionUnit.DP)
        ribbonText.applyFont(context)
        ribbonText.refresh()
    }
}
