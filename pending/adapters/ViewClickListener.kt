package adapters

import android.view.View
import app.filters.DelayedViewRunnable
import branch.BranchAdapter
import clicks.IndexClickHandler
import com.elmerio.models.Branch
import tickets.TicketItemAdapter
import ui.ItemSlot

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
                // A tag row of MultiTypeListAdapter: adapters/MultiTypeListClicks.kt
                onItemAt(owner as MultiTypeListAdapter, position)
            }
            1 -> {
                // Inserts owner's elements into p1 starting at position; the Boolean result is
                // returned instead of Unit.
                return (p1 as MutableList<Any?>).addAll(position, owner as Collection<Any?>)
            }
            2 -> {
                p1 as View
                // A tag row of MultiTypeListAdapter: adapters/MultiTypeListClicks.kt
                onItemAt(owner as MultiTypeListAdapter, position)
            }
            3 -> {
                p1 as View
                val adapter = owner as TicketItemAdapter
                val onItemClick = adapter.onItemClick
                if (onItemClick != null) {
                    onItemClick(adapter.items[position])
                }
            }
            4 -> {
                p1 as View
                // A tag row of MultiTypeListAdapter: adapters/MultiTypeListClicks.kt
                onItemAt(owner as MultiTypeListAdapter, position)
            }
            5 -> {
                (owner as Array<ItemSlot?>)[position + 1] = p1 as ItemSlot
            }
            6 -> {
                p1 as View
                val listener = (owner as IndexClickHandler).onIndexClick
                if (listener != null) {
                    listener(position)
                }
            }
            else -> {
                p1 as View
                val adapter = owner as BranchAdapter
                // Deselect the branch that was selected before
                var previous: Branch? = null
                // Finds the previously selected branch by id; if none matches, nothing is
                // deselected.
                for (element in adapter.branches) {
                    if (element.id == adapter.selectedId) {
                        previous = element
                        break
                    }
                }
                if (previous != null) {
                    previous.selected = false
                }
                // Select and record the new id before the callback so it sees the updated state.
                adapter.branches[position].selected = true
                adapter.selectedId = adapter.branches[position].id
                val callback = adapter.onBranchClick
                if (callback != null) {
                    callback(adapter.branches[position])
                }
                // Redraws the whole list because both the old and new rows changed.
                adapter.notifyDataSetChanged()
                // Runs on the view's queue after the current click handling finishes.
                p1.postDelayed(DelayedViewRunnable(p1, 0), 0)
            }
        }
        // Every kind except 1 returns Unit.
        return Unit
    }
}
