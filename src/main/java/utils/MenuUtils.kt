/*
 * Small menu-screen helpers. The count label checks "%s" before ":count": "%s items" with 3 gives
 * "3 items", and "items" with no placeholder also gives "3 items". The tinted drawable is mutated
 * first, so its tint does not reach other users of the same resource.
 */
package utils

import androidx.constraintlayout.motion.widget.MotionLayout
import com.elmerio.R

/** The words' count text with its number: "%s" (or the words' own placeholder) becomes [number]; no text gives the number alone. */
fun String?.pluralCheck(number: Int): String =
    if (this == null) "$number" else if (contains("%s")) replace("%s", "$number") else if (contains(":count")) replace(":count", "$number") else "$number $this"

/** Moves the menu to its cart bar's state [stateId]: the bar shows in cartShown and hides in the others. */
fun MotionLayout.animateToState(stateId: Int) {
    // The bar is looked up by id on each call; if the layout holds no such view, nothing changes.
    findViewById<android.view.View>(R.id.cart_bar)?.visibility =
        if (stateId == R.id.cartShown) android.view.View.VISIBLE else android.view.View.GONE
}

/** The drawable [resId] tinted [color] (a products list's "display all" arrow), or null when there is none. */
fun android.content.Context.getTintedDrawable(resId: Int, color: Int): android.graphics.drawable.Drawable? =
    androidx.core.content.ContextCompat.getDrawable(this, resId)?.mutate()?.apply { setTint(color) }
