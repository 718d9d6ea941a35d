/*
 * Sets a text view's colours from a state list, so each view state gets its own tint.
 */
package tint

import android.content.res.ColorStateList
import android.widget.TextView

/** Tints a row's action text (its "display all") with [tint]. */
object ViewTintHelper {
    fun applyTint(view: TextView, tint: ColorStateList) = view.setTextColor(tint)
}
