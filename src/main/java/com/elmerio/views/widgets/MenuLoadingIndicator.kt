/*
 * An indeterminate ProgressBar whose tint comes from the first entry of indicatorColor.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/** The menu theme host's loading indicator: a spinning progress bar in its [indicatorColor] (the first colour). */
class MenuLoadingIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {

    var indicatorColor: IntArray = intArrayOf()
        set(value) {
            field = value
            // An empty array is stored, but the tint stays as it was.
            value.firstOrNull()?.let { indeterminateTintList = ColorStateList.valueOf(it) }
        }

    init {
        isIndeterminate = true
    }
}
