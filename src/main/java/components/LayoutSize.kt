/*
 * Drags a toast view upwards under the finger and, on release, either dismisses it or slides it
 * back; downY holds the press position for the later events of the gesture.
 */
package components

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of a toast's [view]: the view follows a finger that drags it upwards, and once it
 * has been swiped up by more than half its height [onSwipedAway] is called; a shorter drag puts it
 * back in place.
 */
class LayoutSize(
    private val view: View,
    private val onSwipedAway: () -> Unit
) : View.OnTouchListener {

    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(touched: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            // Only upward drags move the view.
            MotionEvent.ACTION_MOVE -> view.translationY = (event.rawY - downY).coerceAtMost(0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A 200 px tall view released at translationY -120 is past the 100 px half and is
                // swiped away; at -80 it animates back to 0.
                if (-view.translationY > view.height / 2f) onSwipedAway()
                else view.animate().translationY(0f).start()
            }
        }
        return true
    }
}
