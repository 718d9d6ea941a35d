/*
 * Shows one size guide's HTML description in a WebView, with the text direction taken from the
 * injected language preference. The guide is loaded lazily the first time onViewCreated reads it,
 * and the view model is an EmptyViewModel handed to the base class through getViewModel.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import app.databinding.WebViewBinding
import app.storage.LanguagePrefs
import app.filters.loadHtmlContent
import android.webkit.WebViewClient as WebViewClientController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.SizeGuideDetailsLoader

@AndroidEntryPoint
class SizeGuideDetailsFragment :
    Hilt_SizeGuideDetailsFragment<WebViewBinding, EmptyViewModel>() {

    @Inject
    lateinit var currentLang: LanguagePrefs

    // The guide under "content_html"; an empty one when the argument is missing.
    private val sizeGuide : ProductDetails.SizeGuides by lazy(SizeGuideDetailsLoader(this))

    /**
     * The getter is renamed on the JVM so it does not clash with the getViewModel() override
     * below, which returns this same instance.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.webView?.apply {
            // With a WebViewClient set, links tapped inside the guide load in this WebView instead
            // of being handed to another app.
            webViewClient = WebViewClientController()
            // A null description is passed as an empty string, together with the current
            // language's rtl flag.
            loadHtmlContent(sizeGuide.description.orEmpty(), currentLang.getLanguage().rtl)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding =
        WebViewBinding.inflate(inflater, container, false)
}
