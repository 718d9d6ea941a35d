package adapters

import android.view.View

/**
 * Shared single-argument callback; [kind] selects which owner type is used and what happens.
 */
internal class ViewClickListener : (Any?) -> Any {
    val kind: Int
    val owner: Any?
    val position: Int

    constructor(position: Int, kind: Int, owner: Any?) {
        this.kind = kind
        this.owner = owner
        this.position = position
    }

    constructor(position: Int, collection: Collection<*>?) {
        this.kind = 1
        this.position = position
        this.owner = collection
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as View
                val adapter = owner as MultiTypeListAdapter
                val onItemClick = adapter.onItemClick
                if (onItemClick != null) {
                    onItemClick(adapter.items[position])
                }
            }
            1 -> {
                // Inserts owner's elements into p1 starting at position; the Boolean result is
                // returned instead of Unit.
                return (p1 as MutableList<Any?>).addAll(position, owner as Collection<Any?>)
            }
            2 -> {
                p1 as View
                val adapter = owner as MultiTypeListAdapter
                val onItemClick = adapter.onItemClick
                if (onItemClick != null) {
                    onItemClick(adapter.items[position])
                }
            }
            4 -> {
                p1 as View
                val adapter = owner as MultiTypeListAdapter
                val onItemClick = adapter.onItemClick
                if (onItemClick != null) {
                    onItemClick(adapter.items[position])
                }
            }
            // Kinds 3, 5, 6 and the last (a ticket list, an item slot array, an index listener and
            // a branch list, classes that no file holds) wait in pending/adapters/ViewClickListener.kt.
        }
        // Every kind except 1 returns Unit.
        return Unit
    }
}
