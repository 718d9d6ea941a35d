/*
 * Dispatches a click by integer kind: kind 3 passes the ticket item at position to the ticket
 * adapter's item callback, kind 5 stores the incoming slot one past position in an array, kind 6
 * reports position to an index handler, and every other kind moves the branch selection to
 * position. Each branch casts owner and the argument before changing anything, so a kind paired
 * with the wrong owner fails with ClassCastException and leaves state untouched.
 */
package adapters

import android.view.View
import app.filters.DelayedViewRunnable
import branch.BranchAdapter
import clicks.IndexClickHandler
import com.elmerio.models.Branch
import tickets.TicketItemAdapter
import ui.ItemSlot

/** Kinds of ViewClickListener (src/main/java/adapters/ViewClickListener.kt) whose owners are in no file. */
internal class ViewClickListener : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (kind) {
            3 -> {
                p1 as View
                val adapter = owner as TicketItemAdapter
                val onItemClick = adapter.onItemClick
                if (onItemClick != null) {
                    // An out-of-range position throws IndexOutOfBoundsException, and a null
                    // callback makes the click do nothing.
                    onItemClick(adapter.items[position])
                }
            }
            // The write goes to position + 1, so position 0 fills slot 1 and the array needs at
            // least position + 2 entries.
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
                    // Only the first branch with a matching id is cleared.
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
                // Clicking the branch that is already selected clears it above and sets it again
                // here, so it stays selected.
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
