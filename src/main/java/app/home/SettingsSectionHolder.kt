/*
 * Builds a home section's row in code: a vertical LinearLayout, full width and as tall as its
 * content, holds a black 16sp title above a horizontal list of cards.
 */
package app.home

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Product

/**
 * A home section of products: its title (a tap on it shows more, through SettingsClickHandler) over
 * a horizontal list of product cards. [productsClickListener] gets a section's own products and
 * title; [categoryClickListener] a category's id, the section type and title.
 */
open class SettingsSectionHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}) {
    var productsClickListener: ((ArrayList<Product>?, String?) -> Unit)? = null
    var categoryClickListener: ((String?, String?, String?) -> Unit)? = null

    val title = TextView(parent.context).apply { textSize = 16f; setTextColor(Color.BLACK) }
    val list = RecyclerView(parent.context).apply {
        layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        // Nested scrolling is off, so this horizontal list takes no part in the vertical scrolling
        // of the home list around it.
        isNestedScrollingEnabled = false
    }

    // The property initialisers above run before this block, so title and list already exist;
    // adding title first places it above the cards.
    init {
        (itemView as LinearLayout).addView(title)
        (itemView as LinearLayout).addView(list)
    }
}
