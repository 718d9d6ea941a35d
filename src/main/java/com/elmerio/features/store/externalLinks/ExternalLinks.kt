package com.elmerio.features.store.externalLinks

import android.webkit.WebView
import app.filters.AppComponentHolder
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentExternalLinksWebViewBinding

/** The web view of the screen's binding, which its base holds as a ViewBinding. */
internal val ViewBinding.webView: WebView? get() = (this as? FragmentExternalLinksWebViewBinding)?.webView

/**
 * Loads [url] with the headers the app's calls carry: the language and currency the customer
 * chose, and the signed-in customer's token.
 */
fun WebView.loadUrlWithHeaders(url: String) {
    val component = AppComponentHolder.from(context).component
    val headers = HashMap<String, String>()
    headers["Accept-Language"] = component.languagePrefs().getLanguage().isoCode ?: "ar"
    headers["Currency"] = component.userCurrency().currencyCode()
    if (component.userSession().isLoggedIn()) headers["Authorization"] = "Bearer ${component.userSession().getAccessToken()}"
    loadUrl(url, headers)
}
