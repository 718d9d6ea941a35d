/*
 * Sets a single line and uniform auto-sizing at construction, so the text shrinks within the
 * default size range of TextViewCompat's uniform mode.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat

/**
 * An ElmerioTextView that keeps its text on one line and shrinks the text size until it fits the
 * view's width.
 */
class ElmerioAutoTextSizeView(context: Context, attrs: AttributeSet?) : ElmerioTextView(context, attrs) {

    init {
        maxLines = 1
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
