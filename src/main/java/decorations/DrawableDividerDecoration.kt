/*
 * getItemOffsets reserves the divider's intrinsic height below every item but the last, and onDraw
 * paints the divider into that reserved strip. Both use the same position test, so they must stay
 * in step.
 */
package decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [divider] under each item of a vertical list but the last, leaving room for it. */
class DrawableDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 3 items, positions 0 and 1 get the gap.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            // The strip starts just below the child's bottom margin, where its reserved offset
            // lies.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
