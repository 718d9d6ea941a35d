/*
 * Applies the component style's bold, main-style and font-name attributes on inflation, reading
 * each one by a fixed index.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.filters.FontHelper
import app.filters.ViewFactory
import com.elmerio.R.styleable as StyleableAttrs
import com.elmerio.models.appArchitecture.enums.FontTypeface

/**
 * The bold flag is read from index 4, as in ElmerioTextView.
 */
class ElmerioEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.storeComponentStyle, 0, 0)

        // Unlike the check box and text view, the non-bold branch applies NORMAL explicitly
        // instead of the default typeface.
        val hasBoldStyle = typedArray.getBoolean(4, false)
        if (hasBoldStyle) {
            FontHelper.applyTypeface(this, FontTypeface.BOLD)
        } else {
            FontHelper.applyTypeface(this, FontTypeface.NORMAL)
        }
        val isMain = typedArray.getBoolean(1, false)
        if (isMain) {
            FontHelper.applyTextStyle(this)
        }
        val fontKey = typedArray.getString(3)
        val fontType = when (fontKey) {
            "bold" -> FontTypeface.BOLD
            "medium" -> FontTypeface.MEDIUM
            else -> FontTypeface.NORMAL
        }
        // Assigned after the bold branch, so this font-name typeface is the one the field keeps.
        typeface = ViewFactory.resolveTypeface(context, fontTypeface = fontType)
    }
}
