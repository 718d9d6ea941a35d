/*
 * Styles TextViews: it sets the font weight through ViewFactory, sets the text colour for
 * theme-coloured surfaces, limits lines with an ellipsis and shrinks a trailing word. The two
 * top-level functions forward to applyTypeface.
 */
package app.filters

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import com.elmerio.models.appArchitecture.enums.FontTypeface

/**
 * Text styling shared by the Elmerio widgets: the store font in a given weight, the colour for
 * text drawn on the main (theme-coloured) surfaces, and ellipsizing.
 */
object FontHelper {

    /** Sets the store font ([AppThemeConfig.fontName]) in the given weight. */
    fun applyTypeface(view: TextView, fontTypeface: FontTypeface) {
        view.typeface = ViewFactory.resolveTypeface(view.context, fontTypeface = fontTypeface)
    }

    /** Sets the store font in its regular weight. */
    fun applyDefaultTypeface(view: TextView) {
        applyTypeface(view, FontTypeface.NORMAL)
    }

    /**
     * Colours the text for the main style: [secondaryColor], the colour that reads on the theme
     * colour (white, or the darkened store colour when the store colour is light).
     */
    fun applyTextStyle(view: TextView) {
        view.setTextColor(secondaryColor)
    }

    /**
     * Cuts the text with an ellipsis where [ellipsize] says. [nLines] fixes the number of lines
     * when it is 0 or more (-1 leaves it free); [maxLines] caps the lines when it is above 0.
     */
    fun applyEllipsize(view: TextView, nLines: Int, maxLines: Int, ellipsize: EllipsizeMode) {
        // setLines fixes both the minimum and maximum line count, so the maxLines cap is set after
        // it to win. With nLines -1 and maxLines 2, the text takes one or two lines; with nLines 1
        // and maxLines 3, it takes one to three.
        if (nLines >= 0) view.setLines(nLines)
        if (maxLines > 0) view.maxLines = maxLines
        view.ellipsize = ellipsize.truncateAt
    }

    /** Draws the last [part] of the view's text (a countdown's word under its number) at [proportion] of the text size. */
    fun applyFont(view: TextView, part: String, proportion: Float) {
        // The text is read as a plain string, so any spans already on it are dropped when it is
        // replaced.
        val text = view.text.toString()
        // Only the last occurrence is sized, and text without part is left unchanged. For "12
        // days", part "days" and 0.5, characters 3 to 7 are drawn at half size.
        val start = text.lastIndexOf(part).takeIf { it >= 0 } ?: return
        view.text = SpannableString(text).apply { setSpan(RelativeSizeSpan(proportion), start, start + part.length, 0) }
    }
}

/** Sets the store font in [fontTypeface]'s weight (the regular one by default). */
fun TextView.applyFont(fontTypeface: FontTypeface = FontTypeface.NORMAL) = FontHelper.applyTypeface(this, fontTypeface)

/** Sets the store font in [fontTypeface]'s weight on [view], as the orders' tabs call it. */
fun applyFontTypeface(view: TextView, fontTypeface: FontTypeface) = FontHelper.applyTypeface(view, fontTypeface)
