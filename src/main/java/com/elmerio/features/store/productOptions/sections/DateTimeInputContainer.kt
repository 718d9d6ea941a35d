/*
 * Puts a date picker and a time picker side by side in one row, and gives each picker its own
 * setter bound to this container. The date picker's setter gets 0 and the time picker's setter
 * gets 1, so one setter type can serve both pickers.
 */
package com.elmerio.features.store.productOptions.sections

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.productoptions.ui.DateTimeSetter
import com.elmerio.views.timeInputView.DateView
import com.elmerio.views.timeInputView.TimeView

/**
 * A date and a time picked side by side (a date and time option): each pick goes through
 * DateTimeSetter, which keeps [date] and [time] and reports both to [onSetTime].
 */
class DateTimeInputContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Starts empty, before any date has been picked.
     */
    var date = ""
    /**
     * Starts empty, before any time has been picked.
     */
    var time = ""
    var onSetTime: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val dateView = DateView(context, null).apply { onSetDate = DateTimeSetter(this@DateTimeInputContainer, 0) }
        val timeView = TimeView(context, null).apply { onSetTime = DateTimeSetter(this@DateTimeInputContainer, 1) }
        // Both pickers have width 0 and weight 1, so the row's width is split evenly between date
        // and time.
        addView(dateView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(timeView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
