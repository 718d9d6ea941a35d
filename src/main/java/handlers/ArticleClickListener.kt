/*
 * Forwards a tap to the adapter's item click handler.
 */
package handlers

import adapters.MultiTypeListAdapter
import android.view.View

/** A tap on an article card of MultiTypeListAdapter (kind 25): the article goes to the adapter's onItemClick. */
class ArticleClickListener(private val kind: Int, private val adapter: MultiTypeListAdapter, private val item: Any) : (View) -> Unit {
    /**
     * The tapped view is ignored, and nothing happens while onItemClick is null.
     */
    override fun invoke(view: View) { adapter.onItemClick?.invoke(item) }
}
