package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import Ba.WebViewBinding
import Cd.LanguagePrefs
import app.filters.loadHtmlContent
import Ic.WebViewClientController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import c4.a_2
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import javax.inject.Inject

class SizeGuideDetailsFragment :
    Hilt_SizeGuideDetailsFragment<WebViewBinding, EmptyViewModel>() {

    @Inject
    lateinit var currentLang: LanguagePrefs

    private val sizeGuide : ProductDetails.SizeGuides by lazy {
        // The "size_guide" argument is required; a fragment created without it throws on first
        // access, which happens in onViewCreated.
        requireArguments().getParcelable<ProductDetails.SizeGuides>("size_guide")!!
    }

    override val viewModel: EmptyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.webView?.apply {
            webViewClient = WebViewClientController(this, 1)
            // A null description renders as an empty page, and text direction follows the current
            // language's rtl flag.
            loadHtmlContent(sizeGuide.description.orEmpty(), currentLang.getLanguage().rtl)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2 =
        WebViewBinding.inflate(inflater, container, false)
}
