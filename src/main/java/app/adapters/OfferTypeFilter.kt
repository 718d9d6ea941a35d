/*
 * Declares what an offers filter row supplies: an id, a layout resource and a bind step for that
 * layout's view.
 */
package app.adapters

import android.view.View

/**
 * An offers' filter row of MultiTypeAdapter (mode 0): its id, the layout it is drawn in, and how
 * it binds that layout's view.
 */
interface OfferTypeFilter {
    val id: Int
    val layoutRes: Int
    fun bind(view: View)
}
