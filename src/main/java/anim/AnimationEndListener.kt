package anim

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import order.AnimationRunnable
import order.QuickCheckoutViewHolder
import order.ivSuccess
import order.tvOrderNow

/**
 * The end of the quick order row's exit animation (AnimationRunnable's step 0): the order text
 * goes, the success icon shows on a green background, and the row comes back after [kind]
 * seconds (AnimationRunnable's other step).
 */
class AnimationEndListener(
    private val holder: QuickCheckoutViewHolder,
    private val kind: Int,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        val binding = holder.binding
        binding.tvOrderNow.visibility = View.GONE
        binding.ivSuccess.text = "\ueb7b"
        binding.ivSuccess.setTextColor(Color.WHITE)
        binding.ivSuccess.visibility = View.VISIBLE
        binding.layout.background = ViewFactory.createGradientDrawable(
            cornerRadius = applyDimension(8f, DimensionUnit.DP),
            fillColor = Color.rgb(46, 125, 50)
        )
        Handler(Looper.getMainLooper()).postDelayed(AnimationRunnable(holder, 1), kind * 1000L)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
