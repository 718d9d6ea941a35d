/*
 * Draws the same diagonal ribbon as OfferCornerLabelView, only smaller: a 13dp base, a 4dp margin
 * and 10dp text, with the text paint set up by the label's own setupPaint instead of here.
 * onMeasure sets labelSize and a square side of labelSize·√2. onDraw translates to the square's
 * centre, rotates by 45 degrees (or −45 for Arabic), fills the band and draws the text. Drawing
 * uses labelSize, which is 0 before the first measure.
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
import app.filters.applyDimension as convertDimension
import androidx.core.graphics.toColorInt as parseColor
import labels.CornerLabelBase
import labels.DiscountComponentHost
import java.util.Locale
import kotlin.math.sqrt

class OfferDiscountCornerLabelView constructor(
    context: Context,
    attrs: AttributeSet?
) : CornerLabelBase(context, attrs, 1) {

    lateinit var languageWords: LanguageWords

    init {
        // Injects the language words from the generated component once
        if (!injected) {
            // Order matters: the label initializer below reads languageWords. When injected is
            // already true, it stays uninitialized and that read throws.
            injected = true
            languageWords = ((generatedComponent() as DiscountComponentHost) as AppComponentHolder).appComponent.languageWords()
        }
    }

    private val diagonalFactor =
        sqrt(2.0).toFloat()
    private val baseSize = convertDimension(13f, DimensionUnit.DP)
    private val padding = convertDimension(4f, DimensionUnit.DP)
    private val textMargin = convertDimension(4f, DimensionUnit.DP)

    /**
     * onDraw uses label.text!!, so a null text here only fails at draw time.
     */
    private val label:LabelText = LabelText(2).apply {
        text = languageWords.pages.products["special_offer"]
        textSize = convertDimension(10f, DimensionUnit.DP)
        setupPaint(context)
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

        // Example at 1dp = 1px: labelSize 31 gives s ≈ 21.9, about half of the 43px side, so the
        // band's ±31 base spans the diagonal.
        val s = labelSize / diagonalFactor
        canvas.save()
        canvas.translate(s, s)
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

        // In that example the baseline is -(5 + 4) = -9px from the diagonal, plus textHeight.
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
        // At 1dp = 1px: 13 + 4 + 4 + 10 = 31, and (31 × 1.414).toInt() = 43 for both sides.
        labelSize = (baseSize + padding + textMargin + label.textSize).toInt()
        val map = (labelSize * diagonalFactor).toInt()
        setMeasuredDimension(
            map,
            map
        )
    }
}
