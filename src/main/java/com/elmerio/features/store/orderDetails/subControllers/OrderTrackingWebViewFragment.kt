package com.elmerio.features.store.orderDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.actions.SetTitleAction
import app.databinding.WebViewBinding
import app.storage.UserSession
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A page of the order in a web view (OrderDetailsFragment's shipment tracking and invoice, through
 * action_orderDetailsFragment_to_webViewFragment), written from its callers: it loads
 * "trackingUrl" with the customer's token, as the store's order pages are the customer's, under
 * the title "arg_title". The web view is the platform's WebView; where no renderer runs
 * (Robolectric) it only records the page loaded.
 */
@AndroidEntryPoint
class OrderTrackingWebViewFragment : Hilt_OrderTrackingWebViewFragment<WebViewBinding, EmptyViewModel>() {

    @Inject
    lateinit var userSession: UserSession

    private val pageViewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = pageViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding =
        WebViewBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        sendActionToParent(SetTitleAction(arguments?.getString("arg_title")), false)
        val url = arguments?.getString("trackingUrl").orEmpty()
        if (url.isNotEmpty()) binding?.webView?.apply {
            settings.javaScriptEnabled = true
            loadUrl(url, userSession.getAccessToken()?.let { mapOf("Authorization" to "Bearer $it") }.orEmpty())
        }
    }
}
