/*
 * Bottom sheet that shows a product's HTML description in a web view, with a translated title and
 * a button that closes it. The product comes from the fragment arguments. onViewReady first sets
 * contentCallback and then builds the views. The web view's chrome client calls back through
 * contentCallback, which dismisses customViewSheet when one has been set.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.databinding.FragmentMoreProductDetailsWebSheetBinding
import app.filters.CustomViewChromeClient
import app.filters.loadHtmlContent
import app.language.LanguageWordsHelper.getWord
import app.storage.LanguagePrefs
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoreProductDetailsSheetFragment :
    Hilt_MoreProductDetailsSheetFragment<FragmentMoreProductDetailsWebSheetBinding, ProductDetailsViewModel>() {

    @Inject
    lateinit var currentLang: LanguagePrefs
    override fun getViewModel(): ProductDetailsViewModel = sheetViewModel
    var customViewSheet: CustomViewFromWebViewSheetFragment? = null

    private val sheetViewModel: ProductDetailsViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    fun onInitialize() {
        contentCallback = {
            customViewSheet?.dismiss()
        }
    }


    /**
     * Read when the chrome client fires, not when the client is built, so a later reassignment
     * takes effect.
     */
    var contentCallback: (() -> Unit)? = null

    override fun onViewReady() {
        onInitialize()
        setupViews()
    }

    fun setupViews() {
        // Returning true consumes every touch, so the web view itself receives no touch events.
        binding?.btnPause?.setOnTouchListener { _, _ -> true }

        binding?.btnPause?.webViewClient = object : WebViewClient() {
        }
        binding?.btnPause?.webChromeClient =
            CustomViewChromeClient { contentCallback?.invoke() }
        productDetails.description?.let {
            binding?.btnPause?.loadHtmlContent(it, currentLang.getLanguage().rtl)
        }

        binding?.apply {
            title.text = getWord(languageWords, "detials") as CharSequence?
            actionBtn.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * requireArguments throws if the fragment has no arguments, and the cast throws if
     * product_details is missing or is not a ProductDetails. A null description leaves the web
     * view empty.
     */
    val productDetails: ProductDetails by lazy {
        @Suppress("DEPRECATION")
        requireArguments().get("product_details") as ProductDetails
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMoreProductDetailsWebSheetBinding = FragmentMoreProductDetailsWebSheetBinding.inflate(inflater, container, false)
}
