/*
 * Asks the user to confirm a special price request in a bottom sheet with a themed icon. The title
 * comes from the mobile app strings, and the confirm and cancel labels come from the common
 * elements. Confirm calls onConfirm and then dismisses, while cancel only dismisses. The icon
 * drawable is loaded from resources and tinted with the theme colour before it is shown.
 */
package com.elmerio.features.store.cart.subControllers

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SpecialPriceBinding
import androidx.core.content.res.ResourcesCompat as DrawableLoader
import app.filters.themeColor
import app.filters.setOnClick
import javax.inject.Inject
import com.elmerio.R

@AndroidEntryPoint
class SpecialPriceSheetFragment : Hilt_SpecialPriceSheetFragment<SpecialPriceBinding, CartViewModel>() {

    /**
     * Set by the caller; if it stays null, confirm only closes the sheet.
     */
    var onConfirm: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * This instance is scoped to this fragment and is not shared with the cart screen.
     */
    private val cartViewModel: CartViewModel by viewModels()

    override fun getViewModel(): CartViewModel = cartViewModel

    override fun onViewReady() {
        binding?.apply {
            title.text = languageWords.mobileApp.strings["request_special_price"] as CharSequence?
            button.text = languageWords.common.elements["confirm"] as CharSequence?
            btnCancel.text = languageWords.common.elements["cancel"] as CharSequence?
            button.setOnClickListener {
                // The callback runs while the sheet is still attached, and the dismiss follows.
                onConfirm?.invoke()
                dismiss()
            }

            btnCancel.setOnClick { dismiss() }

            // Icon tinted with the theme color
            val context = requireContext()
            val color = themeColor
            // The not-null assertion requires ic_special_price to resolve against this theme.
            val drawable = DrawableLoader.getDrawable(context.resources, R.drawable.ic_special_price, context.theme)!!
            // SRC_IN keeps the drawable's alpha shape and replaces all its colours with the theme
            // colour.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            icon.setImageDrawable(drawable)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SpecialPriceBinding {
        return SpecialPriceBinding.inflate(inflater, container, false).apply {
            this.languageWords = this@SpecialPriceSheetFragment.languageWords
        }
    }
}
