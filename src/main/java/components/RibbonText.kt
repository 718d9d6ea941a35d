/*
 * Holds a ribbon's text, its paint and the offset that centres it vertically; after textSize is
 * set and applyFont is called, refresh copies size, centre alignment and badge colour into the
 * paint and measures again. The last four members are aliases of these.
 */
package components

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import app.filters.AppThemeConfig
import app.filters.ViewFactory
import com.elmerio.models.appArchitecture.enums.FontTypeface

/**
 * The text a CornerRibbonView writes along its band: the text, its paint (centred, in the badge
 * title colour and the store font) and the offset that centres it on the line it is drawn at.
 * [flags] are the paint's flags. The offer cards' corner labels name it LabelText.
 */
class RibbonText(flags: Int) {
    val paint = TextPaint(flags or Paint.ANTI_ALIAS_FLAG)
    var text: String? = null
    var textSize: Float = 0f
    var verticalTextOffset: Float = 0f
        private set

    /** Takes the store font in its bold weight. */
    fun applyFont(context: Context) {
        paint.typeface = ViewFactory.resolveTypeface(context, fontTypeface = FontTypeface.BOLD)
    }

    /** Applies the size and colour, and measures the offset again. */
    fun refresh() {
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        paint.color = AppThemeConfig.badgeTitleColor
        // Ascent is negative, so ascent -30 and descent 8 give 11, which added to a line's y
        // centres the glyphs on it; it depends on size and typeface, so refresh must follow
        // applyFont.
        verticalTextOffset = -(paint.descent() + paint.ascent()) / 2f
    }

    /* The names the offer cards' corner labels give these members (LabelText). */
    fun setupPaint(context: Context) = applyFont(context)
    fun prepare() = refresh()
    val textHeight get() = verticalTextOffset
    val textPaint get() = paint
}
