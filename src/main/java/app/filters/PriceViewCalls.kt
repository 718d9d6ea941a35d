/*
 * Builds ConstraintLayout params for a row label. Width 0 means match-constraint, so the label
 * stretches between its constraints less the margins.
 */
package app.filters

import androidx.constraintlayout.widget.ConstraintLayout

/** A wrapped-height view that fills its constraints, with [marginStart] and [marginEnd] (a bill row's label). */
fun createSize(marginStart: Int, marginEnd: Int): ConstraintLayout.LayoutParams =
    ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).also {
        it.marginStart = marginStart
        it.marginEnd = marginEnd
    }
