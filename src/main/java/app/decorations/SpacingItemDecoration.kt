package app.decorations

import com.elmerio.utils.SpacingItemDecoration as Spacing

/** The list spacing as the loyalty screens build it: [dy] between rows, or each side's space. */
fun SpacingItemDecoration(left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0, dy: Int = 0) =
    Spacing(left, right, top, bottom + dy)
