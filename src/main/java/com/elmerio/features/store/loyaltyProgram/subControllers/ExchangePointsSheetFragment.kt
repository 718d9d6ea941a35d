package com.elmerio.features.store.loyaltyProgram.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elmerio.bases.BaseFullScreenDialogFragment as BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.IconTextRowBinding2 as IconTextRowBinding

import app.filters.darkenColor
import app.filters.themeColor

import app.language.getWord as translate

@AndroidEntryPoint
class ExchangePointsSheetFragment :
    BaseBottomSheetFragment<IconTextRowBinding, EmptyViewModel>() {

    lateinit var languageWords: LanguageWords

    var dismissCallback: (() -> Unit)? = null

    /**
     * Read once on first access; a missing "prize_item" argument throws rather than showing
     * an empty sheet.
     */
    private val prizeItem by lazy { requireArguments().getParcelable<LoyaltyProgram.PrizeItem>("prize_item")!! }

    private val viewModel: EmptyViewModel by viewModels()

    override fun bindViews() {
        binding?.apply {

            // The binding has its own languageWords variable, so the fragment's one is named explicitly
            val confirmText = "${this@ExchangePointsSheetFragment.languageWords.translate("are_you_sure_to_exchange")} (${prizeItem.costPoints}) ${this@ExchangePointsSheetFragment.languageWords.translate("point")} ${this@ExchangePointsSheetFragment.languageWords.translate("for")}"
            labelView.text = confirmText
            valueView.text = "(${prizeItem.name})"

            iconView.setTextColor(darkenColor(0.6f, themeColor))

            // The confirm row closes the sheet first and then runs dismissCallback, so the callback
            // sees the sheet already dismissed; the undo row only closes it.
            titleView.setOnClickListener {
                dismiss()
                dismissCallback?.invoke()
            }

            subtitleView.setOnClickListener {
                dismiss()
            }
        }

    }

    /**
     * languageWords is lateinit and is copied into the binding here, so it must be set before the
     * view is created or this throws.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IconTextRowBinding =
        IconTextRowBinding.inflate(inflater, container, false).apply {
            languageWords = this@ExchangePointsSheetFragment.languageWords
        }

    override fun provideViewModel(): BaseViewModel = viewModel
}
