/*
 * A date field made of one text view that opens a DatePickerDialog preset to today. onDateSet
 * formats the chosen date as yyyy-MM-dd, stores it in date, shows it and passes it to onSetDate.
 * The first init block injects languageWords, and the second init reads it for the hint. Kotlin
 * runs init blocks in declaration order, so the injection has to stay above the text view setup.
 */
package com.elmerio.views.timeInputView

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption

import dagger.hilt.android.AndroidEntryPoint

import app.filters.FontHelper
import app.filters.LayoutSize
import app.filters.createLinearLayoutParams
import app.filters.dpToPixels

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class DateView(context : Context, attributeSet : AttributeSet?) : LinearLayout(context, attributeSet), DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var languageWords : LanguageWords

    // Filled here, as the generated Hilt view base would, before the text view below reads it.
    init {
        // In the layout editor the injection is skipped, so languageWords stays unset there.
        if (!isInEditMode) app.filters.Injector.inject(this)
    }

    private lateinit var data:ProductOption
    /**
     * Stays empty until a date is picked; setText does not change it.
     */
    internal var date = ""

    val textView: TextView
    init {
        textView = TextView(context).apply {
            FontHelper.applyDefaultTypeface(this)
            setTextColor(ContextCompat.getColor(context, R.color.secondary))
            setHintTextColor(ContextCompat.getColor(context, R.color.grayHint))
            hint = languageWords.pages.products["select_date"]
            includeFontPadding = false
            val padding = dpToPixels(2f)
            setPadding(0, padding, 0, padding)
            gravity = Gravity.CENTER
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            layoutParams = createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            textSize = 14.0f
        }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(textView)
        textView.setOnClickListener {
            // The dialog opens on the current date every time, not on the date picked before.
            val cal = Calendar.getInstance()
            val year = cal[Calendar.YEAR]
            val month = cal[Calendar.MONTH]
            val day = cal[Calendar.DAY_OF_MONTH]
            val datePickerDialog = DatePickerDialog(
                context,
                this, year, month, day
            )
            datePickerDialog.show()
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar: Calendar = Calendar.getInstance()
        // Indexed assignment calls Calendar.set(year, month, day). DatePicker months are 0-based
        // like Calendar's, so month index 0 prints as 01.
        calendar[year,month] = day
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        val sd = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val sd2 = sd.format(calendar.time)
        date = sd2
        textView.text = date
        onSetDate?.invoke(date)
        textView.invalidate()
    }

    internal var onSetDate: ((String) -> Unit)? = null

    internal fun setData(option: ProductOption) {
        data = option
    }

    internal fun setHint(text:String){
        textView.hint = text
    }

    internal fun setText(text:String){
        textView.text = text
    }

    /**
     * Reads the shown text, not the hint, so it returns an empty string before anything is picked
     * or set.
     */
    fun getText():String{
        return textView.text.toString().trim()
    }
}
