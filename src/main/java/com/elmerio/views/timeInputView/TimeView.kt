/*
 * A time field made of one text view that opens a 12-hour TimePickerDialog preset to the current
 * time. onTimeSet formats the chosen time as h:mm with AM or PM, shows it and passes it to
 * onSetTime. As in DateView, languageWords is injected in the first init block before the text
 * view's init reads it for the hint. Unlike DateView, the picked time is not kept in a separate
 * field.
 */
package com.elmerio.views.timeInputView

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat

import com.elmerio.R
import com.elmerio.models.LanguageWords

import dagger.hilt.android.AndroidEntryPoint

import app.filters.FontHelper
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams
import app.filters.dpToPixels

import java.util.Calendar

import javax.inject.Inject

@AndroidEntryPoint
class TimeView(context : Context, attributeSet : AttributeSet?) : LinearLayout(context, attributeSet),
    TimePickerDialog.OnTimeSetListener {

    @Inject
    lateinit var languageWords : LanguageWords

    // Filled here, as the generated Hilt view base would, before the text view below reads it.
    init {
        if (!isInEditMode) app.filters.Injector.inject(this)
    }

    /**
     * Runs only after a dialog closes, which is after construction, so textView is already
     * assigned even though it is declared below.
     */
    override fun onTimeSet(v: TimePicker?, hh: Int, mm: Int) {
        val cal: Calendar = Calendar.getInstance()
        // Setting HOUR_OF_DAY on the current Calendar makes HOUR and AM_PM derive from it when
        // they are read below.
        cal[Calendar.HOUR_OF_DAY] = hh
        cal[Calendar.MINUTE] = mm
        // AM_PM reads 0 for AM and 1 for PM.
        val am_pm = if (cal[Calendar.AM_PM] == 0) {
            "AM"
        } else if (cal[Calendar.AM_PM] == 1) {
            "PM"
        } else {
            ""
        }

        // Calendar.HOUR runs 0..11, so 0 is shown as 12. Minutes are zero-padded: 14:05
        // becomes "2:05 PM".
        val formattedTime =
            "${if (cal[Calendar.HOUR] == 0) "12" else cal[Calendar.HOUR]}:${cal[Calendar.MINUTE].toString().padStart(2, '0')} $am_pm"

        // Only the text view and the callback receive the value; nothing else stores it.
        textView.text = formattedTime
        onSetTime?.invoke(formattedTime)
    }

    val textView: TextView
    init {
        textView = TextView(context).apply {
            FontHelper.applyDefaultTypeface(this)
            setTextColor(ContextCompat.getColor(context, R.color.secondary))
            setHintTextColor(ContextCompat.getColor(context, R.color.grayHint))
            gravity = Gravity.CENTER
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            // LTR keeps "2:05 PM" in that order under right-to-left locales.
            textDirection =  TEXT_DIRECTION_LTR
            includeFontPadding = false
            val padding = dpToPixels(2f)
            setPadding(0, padding, 0, padding)
            hint = languageWords.pages.products["select_time"]
            layoutParams = createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            textSize = 14.0f
            setOnClickListener {
                val c: Calendar = Calendar.getInstance()
                // The final false opens the picker in 12-hour mode, matching the AM/PM text built
                // in onTimeSet.
                TimePickerDialog(
                    context,
                    this@TimeView,
                    c[Calendar.HOUR_OF_DAY],
                    c[Calendar.MINUTE],
                    false
                ).show()
            }
        }
        orientation = HORIZONTAL
        addView(textView)
    }

    internal fun setHint(text:String){
        textView.hint = text
    }

    /**
     * Changes the shown text only; onSetTime is not called.
     */
    internal fun setText(text:String){
        textView.text = text
    }

    internal var onSetTime: ((String) -> Unit)? = null
}
