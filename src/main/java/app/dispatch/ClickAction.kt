package app.dispatch

import adapters.MultiTypeListAdapter
import adapters.onListItemClick
import android.view.View

/**
 * A tap on a brand of MultiTypeListAdapter's brand lists (kinds 16, a cell, and 17, a card): the
 * brand goes to the adapter's onItemClick.
 */
class ClickAction(private val kind: Int, private val adapter: MultiTypeListAdapter, private val item: Any) : (View) -> Unit {
    override fun invoke(view: View) = onListItemClick(adapter, item)
}
