/*
 * Installs both client adapters on this web view, handing each the optional handlers it receives.
 */
package com.elmerio.views

import app.dispatch.DispatchLambda
import chooser.FileChooser
import errors.ErrorHandler
import ui.WebChromeClientAdapter
import ui.WebViewClientAdapter

// The rest of ElmerioWebView is in src/main/java/com/elmerio/views/ElmerioWebView.kt.
class ElmerioWebView {

    /**
     * Every handler defaults to null, so callers pass only what they need, and nulls go to the
     * adapters unchanged.
     */
    fun setupClients(doAfterTextChanged: ((Boolean, Boolean) -> Unit)? = null,
                     error: ErrorHandler? = null,
                     callback: FileChooser? = null,
                     openNewActivity: DispatchLambda? = null) {
        webViewClient = WebViewClientAdapter(doAfterTextChanged, error)
        // The chrome adapter also receives this view itself.
        webChromeClient = WebChromeClientAdapter(openNewActivity, this, callback)
    }

}
