/*
 * Once the view is ready, posts the title argument to the parent as a SetTitleAction and loads the
 * link argument through the web view's loadUrlWithHeaders. The fragment keeps no state, and its
 * view model does no work.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.actions.SetTitleAction
import bindings.WebViewBinding
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A page of the order in a web view (OrderDetailsFragment's shipment tracking and invoice, through
 * action_orderDetailsFragment_to_webViewFragment), written from its callers: it loads
 * "trackingUrl" in the app's web view (ElmerioWebView, with the customer's token, as the store's
 * order pages are the customer's), under the title "arg_title". Where no renderer runs
 * (Robolectric) the web view only records the page loaded.
 */
@AndroidEntryPoint
class OrderTrackingWebViewFragment : Hilt_OrderTrackingWebViewFragment<WebViewBinding, EmptyViewModel>() {

    private val pageViewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = pageViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding =
        WebViewBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        // The title is sent even when the argument is missing, so the parent gets a null title.
        sendActionToParent(SetTitleAction(arguments?.getString("arg_title")), false)
        val url = arguments?.getString("trackingUrl").orEmpty()
        // An empty or missing link loads nothing and leaves the web view blank.
        if (url.isNotEmpty()) binding?.webView?.loadUrlWithHeaders(url)
    }
}
