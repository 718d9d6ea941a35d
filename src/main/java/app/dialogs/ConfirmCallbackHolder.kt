/*
 * A view holder carries an optional callback that the tap dispatcher fires through
 * confirmCallback; an unset callback does nothing, and a target of another type fails the cast.
 */
package app.dialogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row whose action asks its screen to go on (the settings' loyalty card): [onConfirm] runs on the action's tap. */
class ConfirmCallbackHolder(view: View) : RecyclerView.ViewHolder(view) {
    var onConfirm: (() -> Unit)? = null
}

/** app.listeners2.ClickDispatcher kind 27: the holder's action was tapped. */
fun confirmCallback(target: Any) {
    (target as ConfirmCallbackHolder).onConfirm?.invoke()
}
