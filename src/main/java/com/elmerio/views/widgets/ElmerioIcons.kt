/*
 * Shows icon glyphs: it applies main style and theme color from the component style, then sets an
 * icon font loaded from assets. The font-name typeface is set first, and the icon font is assigned
 * after it during init. setIconFontType can swap the icon font later.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.filters.FontHelper
import app.filters.ViewFactory
import app.filters.IconFontType
import app.filters.themeColor
import com.elmerio.R.styleable as StyleableAttrs
import com.elmerio.models.appArchitecture.enums.FontTypeface

open class ElmerioIcons(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.storeComponentStyle, 0, 0)

        val isMain = typedArray.getBoolean(1, false)
        if (isMain) {
            FontHelper.applyTextStyle(this)
        }
        val isTheme = typedArray.getBoolean(0, false)
        if (isTheme) {
            this.setTextColor(themeColor)
        }

        // Determine the FontTypeface based on fontType attribute
        val fontKey = typedArray.getString(3)
        val fontType = when (fontKey) {
            "bold" -> FontTypeface.BOLD
            "medium" -> FontTypeface.MEDIUM
            else -> FontTypeface.NORMAL
        }
        typeface = ViewFactory.resolveTypeface(context, fontTypeface = fontType)

        // Determine the icon font from custom attribute
        val iconFontName = typedArray.getString(2)
        val iconFontType = IconFontType.REMIX_ICONS

        // Set the typeface based on the icon font
        typeface = if (iconFontName == "remix") {
            Typeface.create(Typeface.createFromAsset(context.assets, "fonts/remixicon.ttf"), Typeface.NORMAL)
        } else {
            Typeface.create(Typeface.createFromAsset(context.assets, "fonts/sallaicons.ttf"), Typeface.NORMAL)
        }
    }

    fun setIconFontType(type: IconFontType) {
        // There is no else branch, so the when covers every IconFontType constant, and adding a
        // constant requires a new branch. Each call loads the font file from assets again.
        val newTypeface = when (type) {
            IconFontType.ELMERIO_ICONS -> Typeface.create(Typeface.createFromAsset(context.assets, "fonts/sallaicons.ttf"), Typeface.NORMAL)
            IconFontType.REMIX_ICONS -> Typeface.create(Typeface.createFromAsset(context.assets, "fonts/remixicon.ttf"), Typeface.NORMAL)
        }
        typeface = newTypeface
    }
}
