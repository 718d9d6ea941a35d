/*
 * Adapters that forward to FontHelper and apply a single ConstraintSet connection.
 */
package app.filters

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/* The names the home page's square images (SquareImagesAdapter and its holders) call, for what exists under other names. */

/** FontHelper.applyEllipsize on this text view. */
fun TextView.applyEllipsize(nLines: Int, maxLines: Int, ellipsize: EllipsizeMode) = FontHelper.applyEllipsize(this, nLines, maxLines, ellipsize)

/** Ties [startSide] of the view [startId] to [endSide] of [endId] (this layout's own id is its parent's side). */
fun ConstraintLayout.setConstraintSides(startId: Int, endId: Int, startSide: Int, endSide: Int, margin: Int) {
    val set = ConstraintSet()
    // Cloning copies every current constraint, so applyTo changes only the one connection added
    // below and keeps the rest.
    set.clone(this)
    set.connect(startId, startSide, endId, endSide, margin)
    set.applyTo(this)
}
