/*
 * A horizontal tab strip in which a click marks one TabItemView as selected. The selected item
 * gets white text on the theme colour, and every other item gets black text on a transparent fill.
 * The clicked view's id is used as its index in items. Index 0 stores the Vertical list layout
 * preference and any other index stores Horizontal, and the index is then passed to
 * argTabItemClick.
 */
package com.elmerio.views.tapView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.elmerio.R

import app.filters.ViewFactory
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.resolveDimension as resolveColor

import app.storage.LayoutOrientation as ListLayoutType
import app.storage.ProductsLayoutPreferences

import tabs.TabItemView

class TabView(context : Context, attributeSet : AttributeSet?) : LinearLayout(context, attributeSet), View.OnClickListener {

    /**
     * Starts at 0, so a click on the item with id 0 does nothing until another tab has been
     * chosen.
     */
    internal var currentPosition = DEFAULT_VALUE
    internal val items = arrayListOf<TabItemView>()

    init {
        orientation = HORIZONTAL
        background = ViewFactory.createGradientDrawable(fillColor = resolveColor(R.color.transparent_color), cornerRadius = 8f.dpToPixels().toFloat())
    }

    override fun onClick(v: View?) {
        v?.apply {
            val newPosition = this@apply.id
            // A click on the already selected tab skips the restyling, the preference write and
            // the callback.
            if (currentPosition != newPosition) {

                items.forEach { item ->
                    item.setTextColor(Color.BLACK)
                    item.background = ViewFactory.createGradientDrawable(fillColor = item.resolveColor(R.color.transparent_color), cornerRadius = 8f.dpToPixels().toFloat())
                }
                // Requires each item's id to equal its index in items; any other id throws
                // IndexOutOfBoundsException here.
                items[newPosition].apply {
                    setTextColor(Color.WHITE)
                    background = ViewFactory.createGradientDrawable(fillColor = themeColor, cornerRadius = 8f.dpToPixels().toFloat())
                }
                ProductsLayoutPreferences(this@TabView.context).saveListType(if (newPosition==0) ListLayoutType.Vertical else ListLayoutType.Horizontal)
                currentPosition = newPosition
                argTabItemClick?.invoke(newPosition)
            }
        }
    }


    /**
     * Called last, after the preference is saved and currentPosition is updated.
     */
    internal var argTabItemClick: ((Int) -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
