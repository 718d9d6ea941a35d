/*
 * Reads the shared component style attributes when the check box is inflated and turns them into
 * font, text style, text color and button tint settings. Each flag is read by a fixed index into
 * the storeComponentStyle array. The font-name attribute is resolved last, so its typeface
 * assignment is the one the view keeps.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.filters.FontHelper
import app.filters.ViewFactory
import app.filters.themeColor
import com.elmerio.R.styleable as StyleableAttrs
import com.elmerio.models.appArchitecture.enums.FontTypeface

class ElmerioCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.storeComponentStyle, 0, 0)

        val hasBoldStyle = typedArray.getBoolean(3, false)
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

        // The button tint is always themeColor, whatever the theme flag at index 0 says.
        supportButtonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(themeColor)
        )
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        val fontKey = typedArray.getString(2)
        // Any value other than "bold" or "medium", including a missing attribute (null), falls to
        // NORMAL.
        val fontType = when (fontKey) {
            "bold" -> FontTypeface.BOLD
            "medium" -> FontTypeface.MEDIUM
            else -> FontTypeface.NORMAL
        }
        this.typeface = ViewFactory.resolveTypeface(context, fontTypeface = fontType)
    }
}
