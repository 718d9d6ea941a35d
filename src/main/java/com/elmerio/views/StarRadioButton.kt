/*
 * Pairs a radio button with a row of text stars in the theme colour; setting rating redraws the
 * stars.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import android.widget.TextView
import app.filters.themeColor

/**
 * A rating filter's choice (RatingFilterBinding): a radio button beside [rating] stars out of
 * five.
 */
class StarRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val radioButton = AppCompatRadioButton(context)
    private val stars = TextView(context).apply { setTextColor(themeColor) }

    var rating: Int = 0
        set(value) {
            field = value
            // Draws filled stars for the rating, then empty ones up to five, so 3 gives ★★★☆☆.
            // Above 5 only filled stars show, and a negative rating makes repeat throw.
            stars.text = "★".repeat(value) + "☆".repeat((5 - value).coerceAtLeast(0))
        }

    init {
        orientation = HORIZONTAL
        addView(radioButton)
        addView(stars)
    }
}
