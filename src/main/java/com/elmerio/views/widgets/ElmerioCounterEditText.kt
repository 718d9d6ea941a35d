/*
 * Reads font settings and a minimum length from the component style. It then keeps the field from
 * staying shorter than that length by overwriting short text from onTextChanged.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import app.filters.FontHelper
import app.filters.ViewFactory
import com.elmerio.R.styleable as StyleableAttrs
import com.elmerio.models.appArchitecture.enums.FontTypeface

class ElmerioCounterEditText(context: Context, attrs: AttributeSet?) :
    EditText(context, attrs) {

    /**
     * Defaults to 0 when index 5 is unset, and then every text passes the length check.
     */
    var withMinLength: Int

    init {
        val withThemeStyle =
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.storeComponentStyle, 0, 0)

        val isMain = withThemeStyle.getBoolean(1, false)
        if (isMain) {
            FontHelper.applyTextStyle(this)
        }
        val fontKey = withThemeStyle.getString(3)
        val fontType = when (fontKey) {
            "bold" -> FontTypeface.BOLD
            "medium" -> FontTypeface.MEDIUM
            else -> FontTypeface.NORMAL
        }
        typeface = ViewFactory.resolveTypeface(context, fontTypeface = fontType)
        withMinLength = withThemeStyle.getInt(5, 0)
    }

    /**
     * Text shorter than withMinLength is replaced with "1" repeated withMinLength times, so the
     * replacement already meets the minimum length.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (text.length >= withMinLength) {
            super.onTextChanged(text, start, lengthBefore, lengthAfter)
        } else {
            // setText fires onTextChanged again, and the new text has exactly withMinLength
            // characters, so that call goes to super. Example: with a minimum of 3, clearing the
            // field makes the text "111".
            setText("1".repeat(withMinLength))
        }
    }
}
