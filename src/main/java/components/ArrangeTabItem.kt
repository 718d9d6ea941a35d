/*
 * Gives an image tab its selected look: select tints the icon and swaps the background for a
 * rounded fill lightened from the same theme colour.
 */
package components

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.filters.ViewFactory.createGradientDrawable
import app.filters.dpToPixels
import app.filters.lightenColor
import app.filters.themeColor

/**
 * One icon tab of an ArrangeTabView; [select] draws it as the chosen one: its icon in the theme
 * colour on a light theme-coloured rounded background.
 */
class ArrangeTabItem(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun select() {
        // SRC_IN paints the icon's opaque pixels in the theme colour and keeps its shape; nothing
        // in this class removes the tint or the background afterwards.
        setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        background = createGradientDrawable(cornerRadius = dpToPixels(8f).toFloat(), fillColor = lightenColor(0.85f, themeColor))
    }
}
