/*
 * Sets the visibility a search layout should have once its animation ends.
 */
package app.filters

import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Finishes the search layouts' animations: [mode] 1 (playLayoutAnimation, the layout leaving)
 * hides the layout when its animation ends; mode 2 (playLayoutSlide, the layout coming in)
 * shows it.
 */
class AnimationEndListener(
    private val layout: ConstraintLayout,
    private val mode: Int,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // Only mode 1 hides; any other mode, not just 2, shows. The change waits for the end, so
        // the layout stays visible while it animates.
        layout.visibility = if (mode == 1) View.GONE else View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
