/*
 * Removes one attachment row. The adapter's extra callback is told first, then the item is dropped
 * from the list and the removal of that single row is announced.
 */
package app.listeners

import java.util.ArrayList

/**
 * An attachment's remove button (ItemClickListener kind 2, moved here from
 * pending/app/listeners/ItemClickListener.kt, which calls it for that kind): the adapter's removal
 * callback runs, then the attachment at [position] leaves the list.
 */
internal fun removeAttachment(adapter: ContentAdapter, position: Int) {
    // extra and items are untyped on the adapter, so extra is cast to a no-argument function and
    // items to an ArrayList.
    with(adapter) {
        (extra as Function0<*>?)?.invoke()
        (items as ArrayList<*>).removeAt(position)
        // The position was captured at bind time; later rows keep their old positions
        // until rebound, so a second removal can hit the wrong item or go out of
        // bounds.
        notifyItemRangeRemoved(position, 1)
    }
}
