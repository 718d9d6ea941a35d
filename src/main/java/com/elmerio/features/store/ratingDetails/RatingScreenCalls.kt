/*
 * Receiver-style wrappers that pass the layout itself as the first argument to the app.filters
 * helpers of the same names. There is also one forwarder that sends an error event to the
 * activity.
 */
package com.elmerio.features.store.ratingDetails

import androidx.constraintlayout.widget.ConstraintLayout
import app.errors.ErrorEvent
import app.filters.setConstraintBias
import app.filters.setConstraintSides

/*
 * The forms the rating screen calls these helpers in: on the stepper's layout, where the helpers
 * of app.filters take it as an argument.
 */

/** Ties [side] of the view [viewId] to [targetSide] of [targetId], [margin] apart. */
fun ConstraintLayout.setConstraintSides(viewId: Int, targetId: Int, side: Int, targetSide: Int, margin: Int) =
    setConstraintSides(this, viewId, targetId, side, targetSide, margin)

/**
 * Passes [bias] and [side] through unchanged, with this layout as the first argument.
 */
fun ConstraintLayout.setConstraintBias(viewId: Int, bias: Float, side: Int) = setConstraintBias(this, viewId, bias, side)

/** An error for the activity to show. */
fun RatingDetailsFragment.handleErrorEvent(event: ErrorEvent) = sendActionToActivity(event)
