/*
 * Lays out icon tabs in a horizontal row and tracks which one is selected. addTabItem styles each
 * ArrangeTabItem, gives it its position as its view id and sends its clicks to onClick, which
 * passes that id to selectPosition. selectPosition is the path that changes selection: it resets
 * every tab's look, selects the new tab, saves the layout orientation, updates currentPosition and
 * then calls argTabItemClick.
 */
package com.elmerio.views.arrangeSort

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat as ColorResolver
import components.ArrangeTabItem
import app.filters.LayoutSize
import app.filters.ViewFactory.createGradientDrawable
import app.filters.createLinearLayoutParams
import app.filters.dpToPixels as dpToPx
import app.filters.resolveColor
import app.storage.ProductsLayoutPreferences as ParcelableEntry
import app.storage.LayoutOrientation as ProductCellSwitchMaps
import com.elmerio.R

class ArrangeTabView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnClickListener {

    internal var argTabItemClick: ((position: Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    internal val items = ArrayList<ArrangeTabItem>()
    /**
     * Starts at 0, so selectPosition(0) does nothing until another tab has been selected.
     */
    internal var currentPosition = 0
        private set

    fun addTabItem(position: Int, drawableResId: Int) {
        val params = createLinearLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP)
        items.add(
            ArrangeTabItem(
                context,
                null
            ).apply {
                val padding = dpToPx(8f)
                setPadding(padding, padding, padding, padding)
                setColorFilter(ColorResolver.getColor(context, R.color.text_secondary), PorterDuff.Mode.SRC_IN)
                val backgroundColor = context.resolveColor(R.color.surface)
                background = createGradientDrawable(cornerRadius = dpToPx(8f).toFloat(), fillColor = backgroundColor)
                layoutParams = params
                setImageResource(drawableResId)
                // onClick reads this id back as the index into items, so the position must equal
                // the tab's index in items.
                id = position
                setOnClickListener(this@ArrangeTabView)
                addView(this)
            }
        )
    }

    fun selectPosition(position: Int) {
        // Selecting the current tab again is ignored: nothing is reset or saved and no callback
        // runs.
        if (currentPosition != position) {
            // Reset every tab to its unselected look
            items.forEach {
                it.setColorFilter(ColorResolver.getColor(it.context, R.color.text_secondary), PorterDuff.Mode.SRC_IN)
                // A fill color of 0 is fully transparent, unlike the surface fill that tabs get in
                // addTabItem.
                it.background = createGradientDrawable(cornerRadius = dpToPx(8f).toFloat(), fillColor = 0)
            }
            // An index outside items throws here, before anything is saved.
            items[position].select()
            // Only position 0 maps to Vertical. Position 1, or any other index, saves Horizontal.
            ParcelableEntry(context).saveListType(if (position == 0) ProductCellSwitchMaps.Vertical else ProductCellSwitchMaps.Horizontal)
            currentPosition = position
            // This runs last, so the listener sees the saved orientation and the new
            // currentPosition. A null listener is skipped.
            argTabItemClick?.invoke(position)
        }
    }

    override fun onClick(view: View?) {
        view?.apply {
            selectPosition(id)
        }
    }
}
