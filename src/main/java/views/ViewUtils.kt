/*
 * A single static visibility toggle for callers that pass a leading mask. Hidden views use GONE
 * and give up their layout space.
 */
package views

import android.view.View

/** View helpers the dispatch files call by this name. */
object ViewUtils {

    /**
     * Shows or hides [view] ([visible]: VISIBLE or GONE); [defaults] is the default-arguments mask
     * its callers pass, which changes nothing here.
     */
    @JvmStatic
    fun setVisible(defaults: Int, view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
