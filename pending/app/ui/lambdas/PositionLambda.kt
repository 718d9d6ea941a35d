package app.ui.lambdas

import kotlin.jvm.internal.Lambda

/**
 * branch 0 gives the scroll position, any other value gives the maximum; both use the same
 * formula.
 */
class PositionLambda(
    val trigger: ScrollSemanticState,
    val branch: Int
) : Lambda<Float>(0), Function0<Float> {

    override fun invoke(): Float {
        // Example: index 3 with offset 40 gives 3 * 500 + 40 = 1540, and a maximum of 1640 while
        // forward scrolling is possible.
        return when (branch) {
            // position: first visible index weighted by 500 plus its offset
            0 -> {
                (trigger.scrollOffset() + trigger.firstVisibleIndex() * 500).toFloat()
            }

            // maximum: a little past the position while more content follows
            else -> {
                if (trigger.canScrollForward()) {
                    (trigger.scrollOffset() + trigger.firstVisibleIndex() * 500).toFloat() + 100
                } else {
                    (trigger.scrollOffset() + trigger.firstVisibleIndex() * 500).toFloat()
                }
            }
        }
    }
}
