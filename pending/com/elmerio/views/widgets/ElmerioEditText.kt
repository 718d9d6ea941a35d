package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import bundle.BundleBuilder
import app.filters.FontHelper
import app.filters.ViewFactory
import styles.StyleableAttrs
import com.elmerio.models.appArchitecture.enums.FontTypeface

/**
 * Unlike the other widgets, the bold flag here goes through BundleBuilder and is read from index
 * 4.
 */
class ElmerioEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.storeComponentStyle, 0, 0)

        val hasBoldStyle = typedArray.getBoolean(4, false)
        if (hasBoldStyle) {
            BundleBuilder.setFontType(this, FontTypeface.BOLD)
        } else {
            BundleBuilder.setFontType(this, FontTypeface.NORMAL)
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
        // Overrides the typeface set from the bold flag; the flag only lasts if resolveTypeface
        // keeps it.
        typeface = ViewFactory.resolveTypeface(context, fontFamily = null, fontType = fontType)
    }
}
