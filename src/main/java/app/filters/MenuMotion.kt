package app.filters

import androidx.constraintlayout.motion.widget.MotionLayout
import utils.animateToState

/** Moves the menu to its cart bar's state [stateId] at once, as animateToState does. */
fun MotionLayout.moveToState(stateId: Int) = animateToState(stateId)
