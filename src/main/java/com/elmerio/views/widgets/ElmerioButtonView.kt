/*
 * Turns the text view into a themed button with three jobs: a default rounded background, an
 * icon-font mode in setText, and a loading state. The iconFontType setter re-sends the current
 * text so the glyphs are restyled at once. setLoading hides the text by saving its colours and
 * makes a CircularProgressDrawable the foreground. setEnabledState and setButtonState pair
 * isEnabled with opacity.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.filters.DimensionUnit
import app.filters.IconFontType
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.secondaryColor
import app.filters.themeColor

/**
 * The store's button: centred text on a rounded theme-coloured background (unless the layout
 * gives a background), with a loading state that shows a spinner over the button.
 */
class ElmerioButtonView(context: Context, attrs: AttributeSet?) : ElmerioTextView(context, attrs) {

    /** The spinner shown while loading, in the colour of the button's text. */
    private val progress = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(secondaryColor)
    }

    /** The text colours to restore once loading ends; set while the text is hidden. */
    private var hiddenTextColors: ColorStateList? = null

    /** The icon font that draws the icon glyphs (private-use characters) of the label, as "\uF116 Add". */
    var iconFontType: IconFontType? = null
        set(value) {
            field = value
            // Assigning text to itself re-runs setText below, so a font type set after the text
            // still restyles it.
            text = text
        }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // With no icon font the text goes through unchanged; otherwise the typeface is loaded from
        // the chosen asset.
        val fontFile = when (iconFontType) {
            IconFontType.REMIX_ICONS -> "fonts/remixicon.ttf"
            IconFontType.ELMERIO_ICONS -> "fonts/sallaicons.ttf"
            null -> return super.setText(text, type)
        }
        val font = Typeface.createFromAsset(context.assets, fontFile)
        val label = SpannableString(text ?: "")
        label.forEachIndexed { index, char ->
            if (char in '\uE000'..'\uF8FF') label.setSpan(TypefaceSpan(font), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Passing SPANNABLE keeps the spans. This override also runs for any text set while the
        // superclass is being built, when iconFontType is still null and takes the plain path.
        super.setText(label, BufferType.SPANNABLE)
    }

    init {
        gravity = Gravity.CENTER
        // Only a view whose layout gave no background gets the theme fill and the secondary text
        // colour; a view with its own background keeps its own text colour.
        if (background == null) {
            background = ViewFactory.createGradientDrawable(
                cornerRadius = applyDimension(8f, DimensionUnit.DP),
                fillColor = themeColor
            )
            setTextColor(secondaryColor)
        }
    }

    /**
     * Shows or hides the spinner. While loading the button takes no clicks; [hideContent] also hides
     * the title so only the spinner shows.
     */
    fun setLoading(isLoading: Boolean, hideContent: Boolean) {
        // Setting isClickable to false blocks taps but leaves isEnabled and alpha as they are.
        isClickable = !isLoading
        if (isLoading) {
            // The null check stops a second loading call from saving the transparent colour as the
            // one to restore.
            if (hideContent && hiddenTextColors == null) {
                hiddenTextColors = textColors
                setTextColor(Color.TRANSPARENT)
            }
            // The spinner is drawn as the foreground, over both the text and the background.
            foreground = progress
            progress.start()
        } else {
            progress.stop()
            foreground = null
            // Restores the colours only if they were saved; after loading without hideContent the
            // text colour is left untouched.
            hiddenTextColors?.let { setTextColor(it) }
            hiddenTextColors = null
        }
    }

    /** Enables or disables the button; a disabled button is drawn at half opacity. */
    fun setEnabledState(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        alpha = if (isEnabled) 1f else 0.5f
    }

    /** Sets the title and the enabled state together. */
    fun setButtonState(title: String, isEnabled: Boolean) {
        text = title
        setEnabledState(isEnabled)
    }
}
