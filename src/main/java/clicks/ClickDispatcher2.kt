/*
 * Casts argument to QuateTra for kind 26 and to String for kind 27, so an argument of the wrong
 * type throws ClassCastException when tapped. Any other kind does nothing, and when
 * onDocumentClick is null, kind 26 does nothing either.
 */
package clicks

import android.view.View
import app.filters.openUrl
import com.elmerio.models.QuateTra
import holders.StoreContactHolder

/**
 * Taps in the settings' store contact block, by [kind]: 26 the tax number (the document item
 * [argument] reaches the holder's onDocumentClick), 27 the business centre badge (its certificate
 * link, [argument], opens).
 */
class ClickDispatcher2(private val kind: Int, private val holder: StoreContactHolder, private val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            26 -> holder.onDocumentClick?.invoke(argument as QuateTra)
            27 -> view.context.openUrl(argument as String)
        }
    }
}
