package app.ui.callbacks2

import android.view.View

/** View click callback that does nothing. */
object NoOpViewClickHandler : (View) -> Unit {
    /**
     * Used where a non-null click handler is required but no reaction is wanted.
     */
    override fun invoke(v: View) = Unit
}
