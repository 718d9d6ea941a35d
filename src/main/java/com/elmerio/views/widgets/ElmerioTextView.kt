/*
 * Turns component style flags into a bold or default typeface, main text style, theme color,
 * underline and strike-through. It then assigns the typeface named by index 3 last. Subclasses run
 * this init before their own.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.filters.FontHelper
import app.filters.ViewFactory
import app.filters.themeColor
import com.elmerio.R.styleable as StyleableAttrs
import com.elmerio.models.appArchitecture.enums.FontTypeface

/**
 * Open base text view; the flag indices differ from ElmerioCheckBox (bold is index 4 here, 3 there).
 */
open class ElmerioTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.storeComponentStyle, 0, 0)

        val hasBoldStyle = typedArray.getBoolean(4, false)
        if (hasBoldStyle) {
            FontHelper.applyTypeface(this, FontTypeface.BOLD)
        } else {
            FontHelper.applyDefaultTypeface(this)
        }
        val isMain = typedArray.getBoolean(1, false)
        if (isMain) {
            FontHelper.applyTextStyle(this)
        }
        val isTheme = typedArray.getBoolean(0, false)
        if (isTheme) {
            this.setTextColor(themeColor)
        }

        val isUnderline = typedArray.getBoolean(7, false)
        val isStrikeThrough = typedArray.getBoolean(6, false)

        if (isUnderline) {
            // Plain assignment replaces every existing paint flag with underline alone.
            this.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        if (isStrikeThrough) {
            // OR-ed onto the current flags, so with both attributes set the text is underlined and
            // struck through.
            this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val fontKey = typedArray.getString(3)
        val fontType = when (fontKey) {
            "bold" -> FontTypeface.BOLD
            "medium" -> FontTypeface.MEDIUM
            else -> FontTypeface.NORMAL
        }
        // Replaces whatever typeface the bold branch set.
        typeface = ViewFactory.resolveTypeface(context, fontTypeface = fontType)
    }
}
