/*
 * Shows a bottom sheet with one text field, prefilled from the "coupon" argument, and returns the
 * typed code to the caller through the fragment result API. On tap the caller gets a bundle under
 * request key "coupon" that holds the text under the same key "coupon", and the sheet closes. The
 * empty view model holds no state, and the labels come from the injected language words.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.language.LanguageWordsHelper.getWord
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ButtonInputBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddCouponSheetFragment : Hilt_AddCouponSheetFragment<ButtonInputBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Read lazily on first use; if there are no arguments or no "coupon" key, this is an empty
     * string and the field starts blank.
     */
    private val couponCode: String by lazy {
        arguments?.getString("coupon").orEmpty()
    }

    private val sheetViewModel: EmptyViewModel by viewModels()

    override fun getViewModel(): EmptyViewModel {
        return sheetViewModel
    }

    override fun onViewReady() {
        binding?.apply {
            input.setText(couponCode)
            // Both lookups are cast without a null check, so getWord must return text for
            // "enter_coupon" and a String for "apply".
            label.text = getWord(languageWords, "enter_coupon") as CharSequence
            button.setText(getWord(languageWords, "apply") as String)

            button.setOnClickListener {
                // The result is set before dismiss and is sent exactly as typed, untrimmed and
                // possibly empty.
                setFragmentResult("coupon", bundleOf("coupon" to input.text.toString()))
                dismiss()
            }

            // Focusing the input is posted through the lifecycle scope so it runs after the view
            // setup above rather than inline.
            lifecycleScope.launch {
                input.requestFocus()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonInputBinding {
        return ButtonInputBinding.inflate(inflater, container, false)
    }
}
