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
import app.filters.resolveColor

import storage.ListLayoutType
import storage.setListTYpe

import tabs.TabItemView

/**
 * Each child TabItemView's view id must equal its index in items, since onClick uses the id to
 * index the list.
 */
class TabView(context : Context, attributeSet : AttributeSet?) : LinearLayout(context, attributeSet), View.OnClickListener {

    internal var currentPosition = DEFAULT_VALUE
    internal val items = arrayListOf<TabItemView>()

    init {
        orientation = HORIZONTAL
        background = ViewFactory.createRoundedBackground(backgroundColor = resolveColor(R.color.transparent_color), cornerRadius = 8f.dpToPixels())
    }

    override fun onClick(v: View?) {
        v?.apply {
            val newPosition = this@apply.id
            // A click on the already selected tab is ignored, so the listener fires only on a
            // change.
            if (currentPosition != newPosition) {

                items.forEach { item ->
                    item.setTextColor(Color.BLACK)
                    item.background = ViewFactory.createRoundedBackground(backgroundColor = item.resolveColor(R.color.transparent_color), cornerRadius = 8f.dpToPixels())
                }
                // An id outside the bounds of items throws IndexOutOfBoundsException.
                items[newPosition].apply {
                    setTextColor(Color.WHITE)
                    background = ViewFactory.createRoundedBackground(backgroundColor = themeColor, cornerRadius = 8f.dpToPixels())
                }
                // Tab 0 stores the vertical list layout; every other tab stores horizontal.
                setListTYpe(this@TabView.context, if (newPosition==0) ListLayoutType.Vertical else ListLayoutType.Horizontal)
                currentPosition = newPosition
                argTabItemClick?.invoke(newPosition)
            }
        }
    }


    internal var argTabItemClick: ((Int) -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
