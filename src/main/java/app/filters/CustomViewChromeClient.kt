/*
 * Routes WebView custom-view show and hide events to either a nullable view callback or a
 * FullscreenController, as chosen by the constructor. Each override calls super first and then
 * casts delegate by mode.
 */
package app.filters

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient

// mode 0 forwards the custom view to a callback, mode 1 drives a fullscreen player
class CustomViewChromeClient : WebChromeClient {
    /**
     * mode selects how delegate is cast: 0 means a nullable view callback, 1 means a FullscreenController (a video player's fullscreen).
     */
    val mode: Int
    /**
     * Typed Any, so each override's cast relies on mode matching the constructor that stored it.
     */
    val delegate: Any?

    constructor(onCustomViewChanged: ((View?) -> Unit)?) : super() {
        mode = 0
        delegate = onCustomViewChanged
    }

    constructor(fullscreenController: FullscreenController) : super() {
        mode = 1
        delegate = fullscreenController
    }

    override fun onShowCustomView(
        view: View?,
        callback: WebChromeClient.CustomViewCallback?
    ) {
        if(mode == 0) {
            super.onShowCustomView(view, callback)
            (delegate as ((View?) -> Unit)?)?.invoke(view)
        } else {
            super.onShowCustomView(view, callback)
            val fullscreenController = delegate as FullscreenController
            // view!! throws if the WebView passes a null view. The lambda passed along calls the
            // callback's onCustomViewHidden when invoked.
            fullscreenController.d.a(view!!) { callback?.onCustomViewHidden() }
        }

    }

    override fun onHideCustomView() {
        if(mode == 0) {
            super.onHideCustomView()
            (delegate as ((View?) -> Unit)?)?.invoke(null)
        } else {
            super.onHideCustomView()
            val fullscreenController = delegate as FullscreenController
            fullscreenController.d.b()
        }
    }

    override fun getDefaultVideoPoster(): Bitmap? =
        if (mode == 1) {
            super.getDefaultVideoPoster()
                ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
        } else {
            super.getDefaultVideoPoster()
        }
}
