/*
 * Draws a "special offer" ribbon as a band across the diagonal of a square view. onMeasure derives
 * labelSize from fixed dp sizes plus the text size and makes the view a square whose side is
 * labelSize·√2. onDraw moves to the square's centre, rotates by 45 degrees (or −45 for Arabic),
 * fills a parallelogram from the diagonal up to the band height, and draws the label text centred
 * on it. onDraw depends on labelSize, which stays 0 until onMeasure has run.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import components.RibbonText as LabelText
import com.elmerio.models.LanguageWords
import app.filters.*
import app.filters.ViewFactory.resolveTypeface
import app.filters.applyDimension as convertDimension
import androidx.core.graphics.toColorInt as parseColor
import labels.DiscountComponentHost as ComponentHost
import labels.CornerLabelBase
import java.util.Locale
import kotlin.math.sqrt

class OfferCornerLabelView constructor(
    context: Context,
    attrs: AttributeSet?
) : CornerLabelBase(context, attrs, 0) {

    lateinit var languageWords: LanguageWords

    init {
        // Injects the language words from the generated component once
        if (!injected) {
            // The label initializer below reads languageWords, so this block must stay above it.
            // If injected is already true, languageWords is left uninitialized and that read
            // throws.
            injected = true
            languageWords = ((generatedComponent() as ComponentHost) as AppComponentHolder).appComponent.languageWords()
        }
    }

    private val diagonalFactor =
        sqrt(2.0).toFloat()
    private val baseSize = convertDimension(30f, DimensionUnit.DP)
    private val padding = convertDimension(4f, DimensionUnit.DP)
    private val textMargin = convertDimension(8f, DimensionUnit.DP)

    private val label:LabelText = LabelText(1).apply label@{
        text = languageWords.pages.products["special_offer"]
        textSize = convertDimension(12f, DimensionUnit.DP)
        // Centre alignment makes x = 0 in drawText the middle of the diagonal.
        textPaint.apply {
            textAlign = Paint.Align.CENTER
            textSize = this@label.textSize
            color = "#F55157".parseColor()
            typeface = resolveTypeface(context, "PingARLT")
        }
        prepare()
        prepare()
    }
    private val backgroundPaint: Paint
    private var labelSize: Int = 0

    init {
        backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            isAntiAlias = true
            color = "#FFDADB".parseColor()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example at 1dp = 1px: labelSize 54 gives s ≈ 38.2, the centre of the 76px square. The
        // path's ±54 ends then reach two opposite corners.
        val s = labelSize / diagonalFactor
        canvas.save()
        canvas.translate(s, s)
        // The default locale is read on every draw, so a locale change shows on the next redraw.
        if (Locale.getDefault().language == "ar") {
            canvas.rotate(-45f)
        } else{
            canvas.rotate(45f)
        }

        // Height of the label band, drawn upwards from the diagonal
        val offset = ((padding + textMargin + label.textSize).toInt() * -1).toFloat()

        val squarePath = Path()
            .apply {
                moveTo(-labelSize.toFloat(), 0f)
                lineTo(labelSize.toFloat(), 0f)
                lineTo(
                    labelSize + offset,
                    offset
                )
                lineTo(
                    -labelSize + offset,
                    offset
                )
                close()
            }

        canvas.drawPath(squarePath, backgroundPaint)

        // The baseline sits textMargin plus half the text size above the diagonal, then moves down
        // by textHeight. A null label.text throws here.
        canvas.drawText(
            label.text!!,
            0f,
            (((label.textSize / 2f) + textMargin) * -1) + label.textHeight,
            label.textPaint
        )
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // At 1dp = 1px: 30 + 4 + 8 + 12 = 54, and (54 × 1.414).toInt() = 76 for both width and
        // height. The incoming measure specs are not used for the final size.
        labelSize = (baseSize + padding + textMargin + label.textSize).toInt()
        val map = (labelSize * diagonalFactor).toInt()
        setMeasuredDimension(
            map,
            map
        )
    }
}
