/*
 * Routes list-row taps to the owners' callbacks: the three-argument form goes to a
 * ProductOptionsAdapter, and the view form goes to a MultiTypeListAdapter.
 */
package app.dispatch

import adapters.MultiTypeListAdapter
import android.view.View
import app.product.options2.ProductOptionsAdapter

/**
 * A tap whose work [kind] chooses: kind 2, a place option's row asking for a place
 * (ProductOptionsAdapter's onUploadRequested, with the option's id, name and false); kinds 16, a
 * cell, and 17, a card, a brand of MultiTypeListAdapter's brand lists (the brand goes to the
 * adapter's onItemClick).
 */
class ClickAction(private val kind: Int, private val owner: Any, private val item: Any?) : (Any?, Any?, Any?) -> Unit, (View) -> Unit {
    constructor(owner: Any, kind: Int) : this(kind, owner, null)

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        // With any kind but 2, the three-argument call does nothing.
        when (kind) {
            2 -> (owner as ProductOptionsAdapter).onUploadRequested?.invoke(first, second, third)
        }
    }

    /**
     * kind is not read here: every view tap hands item to the adapter's onItemClick, when one is
     * set.
     */
    override fun invoke(view: View) { (owner as MultiTypeListAdapter).onItemClick?.invoke(item!!) }
}
