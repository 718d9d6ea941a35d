package app.databinding

/** An outside link's page binding (WebViewBinding2), under the name its screen imports. */
typealias FragmentExternalLinksWebViewBinding = WebViewBinding2
