/*
 * Sets up a WebView that takes its session, currency and language stores from the application's
 * component graph, then loads pages with a header map built fresh for each request. The init block
 * injects those stores once, applies the JavaScript, DOM storage and file access settings outside
 * the layout editor, and clears the background. loadUrlWithHeaders reads all three lateinit
 * stores, so it can only run once injection has set them.
 */
package com.elmerio.views

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import app.storage.LanguagePrefs
import app.storage.UserCurrency
import app.storage.UserSession
import ui.BaseWebView
import ui.ComponentProvider
import app.filters.AppComponentHolder
import app.filters.ApiUrls
import utils.ConfigConstants

/**
 * The app's web view: the store's pages load with the headers the app's calls carry
 * ([loadUrlWithHeaders]). Its setupClients (the page, error, file chooser and new-window clients)
 * waits in pending/com/elmerio/views/ElmerioWebView.kt: its new-window handler is
 * app.dispatch.DispatchLambda, which stays out, and no screen calls it.
 */
class ElmerioWebView(context: Context, attributes: AttributeSet?) : BaseWebView(context, attributes) {

    /**
     * Set only in the init block from the app component; reading any of these three before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userSharedPreferences: UserSession
    lateinit var currentCurrency: UserCurrency
    lateinit var currentLanguage: LanguagePrefs
    var fileCallback: ValueCallback<Array<Uri>>? = null

    init {
        // Dependencies are injected only once per instance.
        if (!this.componentsInjected) {
            this.componentsInjected = true
            // Both casts must succeed, or construction fails with a ClassCastException.
            val appComponent = ((generatedComponent() as ComponentProvider) as AppComponentHolder).component
            this.userSharedPreferences = appComponent.userSession()
            this.currentCurrency = appComponent.userCurrency()
            this.currentLanguage = appComponent.languagePrefs()
        }

        // isInEditMode is true in the layout preview, where these settings are skipped.
        if (!this.isInEditMode) {
            WebView.setWebContentsDebuggingEnabled(false)
            this.isScrollContainer = true
            this.settings.javaScriptEnabled = true
            this.settings.defaultTextEncodingName = "utf-8"
            this.settings.domStorageEnabled = true
            this.settings.allowFileAccess = true
            this.settings.javaScriptCanOpenWindowsAutomatically = true
            this.settings.loadsImagesAutomatically = true
            // An HTTPS page will not load HTTP subresources.
            this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // Colour 0 is fully transparent, so whatever sits behind the view shows until the page
        // paints.
        this.setBackgroundColor(0)
    }

    fun loadUrlWithHeaders(url: String) {
        val headers = HashMap<String, String>()
        headers["s-app-version"] = "5.0.9"
        headers["s-source"] = "mobile"
        headers["s-app-os"] = "android"
        headers["Store-Identifier"] = ConfigConstants.APP_BUILD_NUMBER
        headers["s-app-os-version"] = Build.VERSION.RELEASE
        // Falls back to "ar" when the stored language has no ISO code.
        headers["Accept-Language"] = currentLanguage.getLanguage().isoCode ?: "ar"
        headers["Currency"] = currentCurrency.currencyCode()

        val campaign = ConfigConstants.PENDING_VALUE_ALT
        val source = ConfigConstants.PENDING_VALUE
        // The two UTM headers go together or not at all.
        if (campaign != null && source != null) {
            headers["s-utm-campaign"] = campaign
            headers["s-utm-source"] = source
        }
        // The customer's token goes to the store's own pages only, never to an outside site's.
        if (userSharedPreferences.isLoggedIn() && Uri.parse(url).host == Uri.parse(ApiUrls.BASE_URL).host) {
            // A relative or malformed url parses to a null host, so it matches only if BASE_URL's
            // host is null too.
            headers["Authorization"] = "Bearer ${userSharedPreferences.getAccessToken()}"
        }

        headers.toString()
        // The map goes with this load request.
        loadUrl(url, headers)
    }
}
