package com.elmerio.features.store.externalLinks

import androidx.viewbinding.ViewBinding
import app.databinding.FragmentExternalLinksWebViewBinding
import com.elmerio.views.ElmerioWebView

/** The web view of the screen's binding, which its base holds as a ViewBinding. */
internal val ViewBinding.webView: ElmerioWebView? get() = (this as? FragmentExternalLinksWebViewBinding)?.webView
