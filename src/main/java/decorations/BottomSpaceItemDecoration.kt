/*
 * Adds room after a list's final item only.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [height] pixels of space under the last item of a list. */
class BottomSpaceItemDecoration(private val height: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items only position 4 gets [height]; every other item keeps the zero offsets
        // RecyclerView starts with.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.bottom = height
    }
}
