/*
 * Shows the message from the "message" argument after a special price request, with two actions.
 * Continue closes the sheet and then calls onContinue. Browse calls onClose and then closes the
 * sheet. The browse label is built from two separate language lookups.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SpecialPriceSuccessBinding
import app.language.LanguageWordsHelper as HtmlUtils
import javax.inject.Inject

@AndroidEntryPoint
class SpecialPriceSuccessSheetFragment : Hilt_SpecialPriceSuccessSheetFragment<SpecialPriceSuccessBinding, CartViewModel>() {

    /**
     * Both callbacks are optional; if they are null, the buttons only dismiss the sheet.
     */
    var onContinue: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    private val message: String by lazy {
        // requireArguments throws if the fragment was created without arguments, and a missing key
        // gives an empty title.
        requireArguments().getString("message").orEmpty()
    }

    private val cartViewModel: CartViewModel by viewModels()

    override fun getViewModel(): CartViewModel = cartViewModel

    override fun onViewReady() {
        binding?.apply {
            title.text = message
            button.text = languageWords.pages.offer["continue_shopping"] as CharSequence?
            browse.text = "${HtmlUtils.getWord(languageWords, "browse")} ${languageWords.pages.orders["order"]}"

            button.setOnClickListener {
                // Here dismiss runs before the callback, which is the reverse of the browse button
                // below.
                dismiss()
                onContinue?.invoke()
            }

            browse.setOnClickListener {
                onClose?.invoke()
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SpecialPriceSuccessBinding {
        return SpecialPriceSuccessBinding.inflate(inflater, container, false).apply {
            this.languageWords = this@SpecialPriceSuccessSheetFragment.languageWords
        }
    }
}
