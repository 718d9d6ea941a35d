/*
 * Stacks an icon view above a title, centred, and recolours both whenever the selected state
 * changes, using themeColor when selected and grey otherwise.
 */
package com.elmerio.features.menuTheme.branches.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.filters.themeColor
import com.elmerio.views.widgets.ElmerioIcons

/**
 * A way to receive an order on the branches screen (delivery or pickup): its icon and title, in the
 * theme's colour while it is the selected way.
 */
class DeliveryTypeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val icon = ElmerioIcons(context, null)
    private val title = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(icon)
        addView(title)
    }

    /**
     * The icon arrives as a string and is set as the ElmerioIcons view's text.
     */
    fun setData(icon: String, title: String) {
        this.icon.text = icon
        this.title.text = title
    }

    /**
     * The colours change only here, so until the first setSelected call both views keep their
     * default text colours.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        title.setTextColor(if (selected) themeColor else Color.GRAY)
        icon.setTextColor(if (selected) themeColor else Color.GRAY)
    }
}
