/*
 * Shows an icon glyph next to a label in one horizontal row; the caller sets both as text.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

/** A small tag of a cart line: an icon glyph and a text (its stock state). */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val iconView = ElmerioIcons(context, null)
    private val textView = ElmerioTextView(context, null)

    init {
        orientation = HORIZONTAL
        addView(iconView)
        addView(textView)
    }

    fun setTagText(text: String) {
        textView.text = text
    }

    fun setTagIcon(icon: String) {
        // The icon is set as text on ElmerioIcons, so the caller passes a glyph string, not a
        // resource id.
        iconView.text = icon
    }
}
