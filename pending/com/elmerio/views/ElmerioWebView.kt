package com.elmerio.views

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebView
import app.dispatch.DispatchLambda
import chooser.FileChooser
import errors.ErrorHandler
import app.storage.LanguagePrefs
import app.storage.UserCurrency
import app.storage.UserSession
import ui.BaseWebView
import ui.ComponentProvider
import ui.WebChromeClientAdapter
import ui.WebViewClientAdapter
import app.filters.AppComponentHolder
import utils.ConfigConstants

class ElmerioWebView(context: Context, attributes: AttributeSet?) : BaseWebView(context, attributes) {

    lateinit var userSharedPreferences: UserSession
    lateinit var currentCurrency: UserCurrency
    lateinit var currentLanguage: LanguagePrefs
    var fileCallback: ValueCallback<Array<Uri>>? = null

    init {
        // Dependencies are injected only once per instance.
        if (!this.componentsInjected) {
            this.componentsInjected = true
            val appComponent = ((generatedComponent() as ComponentProvider) as AppComponentHolder).component
            this.userSharedPreferences = appComponent.userSession()
            this.currentCurrency = appComponent.userCurrency()
            this.currentLanguage = appComponent.languagePrefs()
        }

        if (!this.isInEditMode) {
            WebView.setWebContentsDebuggingEnabled(false)
            this.isScrollContainer = true
            this.settings.javaScriptEnabled = true
            this.settings.defaultTextEncodingName = "utf-8"
            this.settings.domStorageEnabled = true
            this.settings.allowFileAccess = true
            this.settings.javaScriptCanOpenWindowsAutomatically = true
            this.settings.loadsImagesAutomatically = true
            this.settings.mixedContentMode = 0
        }

        this.setBackgroundColor(0)
    }

    fun setupClients(doAfterTextChanged: ((Boolean, Boolean) -> Unit)? = null,
                     error: ErrorHandler? = null,
                     callback: FileChooser? = null,
                     openNewActivity: DispatchLambda? = null) {
        webViewClient = WebViewClientAdapter(doAfterTextChanged, error)
        webChromeClient = WebChromeClientAdapter(openNewActivity, this, callback)
    }

    fun loadUrlWithHeaders(url: String) {
        val headers = HashMap<String, String>()
        headers["s-app-version"] = "5.0.9"
        headers["s-source"] = "mobile"
        headers["s-app-os"] = "android"
        headers["Store-Identifier"] = ConfigConstants.APP_BUILD_NUMBER
        headers["s-app-os-version"] = Build.VERSION.RELEASE
        headers["Accept-Language"] = currentLanguage.getLanguage().isoCode ?: "ar"
        headers["Currency"] = currentCurrency.getCurrency()

        val campaign = ConfigConstants.PENDING_VALUE_ALT
        val source = ConfigConstants.PENDING_VALUE
        if (campaign != null && source != null) {
            headers["s-utm-campaign"] = campaign
            headers["s-utm-source"] = source
        }
        if (userSharedPreferences.isLoggedIn()) {
            headers["Authorization"] = "Bearer ${userSharedPreferences.getAccessToken()}"
        }

        headers.toString()
        loadUrl(url, headers)
    }
}
