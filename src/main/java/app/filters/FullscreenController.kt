package app.filters

import android.view.View

/**
 * A video player's fullscreen, as a web view's custom view drives it (CustomViewChromeClient in
 * mode 1): [d] shows the fullscreen view with the way back out, and hides it.
 */
class FullscreenController(val d: Listener) {

    /** Shows and hides the fullscreen view. */
    interface Listener {
        /** Shows [view] fullscreen; [exit] leaves the fullscreen. */
        fun a(view: View, exit: () -> Unit)

        /** Hides the fullscreen view. */
        fun b()
    }
}
