/*
 * Resolves colour resources and builds the article card's bordered gradient drawable through
 * ViewFactory.
 */
package app.filters

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour resource's value (ContextCompat.getColor), as the article card reads it. */
object ColorResolver {
    /**
     * Throws Resources.NotFoundException for an unknown id.
     */
    fun resolveColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

/** ViewFactory's createGradientDrawable with the fill under the name the article card gives it. */
object ArticleDrawables {
    /**
     * backgroundColor becomes ViewFactory's fillColor; the other arguments pass through by name
     * unchanged.
     */
    fun createGradientDrawable(strokeWidth: Int, strokeColor: Int, cornerRadius: Float, backgroundColor: Int) =
        ViewFactory.createGradientDrawable(strokeWidth = strokeWidth, strokeColor = strokeColor, cornerRadius = cornerRadius, fillColor = backgroundColor)
}
