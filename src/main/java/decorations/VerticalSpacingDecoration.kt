/*
 * Decides by adapter position, not by view order.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [spacing] pixels of space between the rows of a vertical list (none after the last row). */
class VerticalSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skips views whose item was removed (NO_POSITION) and the last item: with 3 rows, only
        // rows 0 and 1 get the gap.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
