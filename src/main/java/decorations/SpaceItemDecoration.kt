/*
 * Applies one fixed set of offsets to every item, the first and last included.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces every item of a list: [start] and [end] on its sides, [top] and [bottom] above and below. */
class SpaceItemDecoration(
    private val start: Int,
    private val end: Int,
    private val top: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // start is always the left offset and end the right, whatever the layout direction.
        outRect.set(start, top, end, bottom)
    }
}
