/*
 * Runs one step of the quick checkout button animation on the holder's views, chosen by action.
 * With 0 it slides the order text out with push_left_out and attaches an AnimationEndListener
 * built with the holder and 2. Any other value hides the success icon, brings the order text back
 * with push_right_out and restores an 8dp theme-coloured background. QuickCheckoutViewHolder posts
 * it with 0 after a 500 ms delay.
 */
package order

import anim.AnimationEndListener
import android.view.View
import android.view.animation.AnimationUtils
import com.elmerio.R
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.themeColor

// Animation steps of the quick checkout button
class AnimationRunnable(
    private val holder: QuickCheckoutViewHolder,
    private val action: Int
) : Runnable {
    override fun run() {
        // Any non-zero action takes this restore branch, not just the value 2.
        if (action != 0) {
            // Hide the success icon and show the order button again
            holder.binding.let { binding ->
                binding.ivSuccess.visibility = View.GONE
                binding.tvOrderNow.visibility = View.VISIBLE
                binding.tvOrderNow.startAnimation(
                    AnimationUtils.loadAnimation(
                        binding.root.context,
                        R.anim.push_right_out
                    )
                )

                // A fresh drawable with the theme fill and 8dp corners replaces the layout's
                // background on every restore.
                val bgDrawable = ViewFactory.createGradientDrawable(
                    cornerRadius = applyDimension(8f, DimensionUnit.DP),
                    fillColor = themeColor
                )
                binding.layout.background = bgDrawable
            }
        } else {
            // Animate the order button out
            holder.binding.let {
                val animation = AnimationUtils.loadAnimation(
                    it.root.context,
                    R.anim.push_left_out
                )
                it.tvOrderNow.startAnimation(animation)
                // What runs when the slide-out ends is left to AnimationEndListener, which
                // receives this holder and the value 2.
                animation.setAnimationListener(AnimationEndListener(holder, 2))
            }
        }
    }
}
