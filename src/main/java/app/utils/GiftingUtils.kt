/*
 * Extensions for a strict date check on text and an instant MotionLayout state change without
 * animation.
 */
package app.utils

import androidx.constraintlayout.motion.widget.MotionLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Whether this text is a date in [pattern] (English names, not lenient). */
fun String.isValidDate(pattern: String): Boolean = try {
    // With leniency off, a day past the month's end fails instead of rolling into the next month.
    SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(this) != null
} catch (e: ParseException) {
    false
}

/** Puts the motion layout in [state] at once (gifting.StepsLayout shows that state's children). */
fun MotionLayout.moveToState(state: Int) = jumpToState(state)
