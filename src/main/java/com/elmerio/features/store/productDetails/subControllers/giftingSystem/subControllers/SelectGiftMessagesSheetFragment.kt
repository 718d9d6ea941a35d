/*
 * Offers a bottom sheet of radio buttons, one per gift message passed in the arguments. The
 * buttons are rebuilt from GIFT_MESSAGES each time the view is created, and a message whose text
 * equals SELECTED_MESSAGE starts checked. The chosen message is tracked in giftText, first by that
 * preset and then by the container's checked-change listener. Confirm dismisses the sheet and then
 * passes giftText, possibly null, to onSelectionChanged. Cancel only dismisses.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import app.databinding.SaveFooterBindingBase
import app.filters.LayoutSize
import app.filters.DimensionUnit
import extensions.applyDefaultFont
import app.filters.applyDimension
import app.gifting.createGradientDrawable
import app.filters.createSize
import app.filters.dpToPixels
import app.filters.themeColor
import app.filters.parseColorOrWhite
import app.filters.resolveDimension
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.bases.HiltBottomSheetFragment as BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet fragment allowing the user to select a predefined gift message.
 *
 * It displays a list of radio buttons corresponding to available messages,
 * and returns the selected message via the [onSelectionChanged] callback.
 */
@AndroidEntryPoint
internal class SelectGiftMessagesSheetFragment : BaseBottomSheetFragment<SaveFooterBindingBase, EmptyViewModel>() {

    // Lambdas
    var onSelectionChanged: ((ProductDetails.GiftIText?) -> Unit)? = null

    // Lazy Initializations
    private val giftMessages by lazy { arguments?.getParcelableArrayList<ProductDetails.GiftIText>(GIFT_MESSAGES) }
    /**
     * An absent argument becomes an empty string, and an empty string never preselects a button.
     */
    private val selectedMessage by lazy { arguments?.getString(SELECTED_MESSAGE).orEmpty() }

    /**
     * This view model is handed to the base class through getViewModel.
     */
    private val emptyViewModel: EmptyViewModel by viewModels()

    /**
     * This stays null until a message is selected. A message pre-checked at line 211 sets it
     * there, because the checked-change listener is cleared at 196 and only attached after the
     * buttons are built.
     */
    private var giftText: ProductDetails.GiftIText? = null
    @Inject
    lateinit var languageWords: LanguageWords

    override fun getViewModel(): EmptyViewModel = emptyViewModel

    /**
     * The footer layout receives languageWords as its binding model, so its texts come from the
     * same word tables.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SaveFooterBindingBase {
        return SaveFooterBindingBase.inflate(inflater, container, false).apply {
            model = languageWords
        }
    }

    /**
     * The container is emptied first so that recreating the view does not append a second copy of
     * the buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding->
            if (binding.container.childCount > 0) binding.container.removeAllViews()
            val text = languageWords.blocks.buyAsGift["select_gift_message"]
            binding.textLabel.run {
                this.text = text
                setTextSize(16f)
            }
            binding.cancelButton.setOnClickListener { dismiss() }
            // Both branches dismiss first, then hand back the current giftText, which may be null
            // if no message is selected.
            binding.confirmButton.setOnClickListener {
                if (giftMessages.isNullOrEmpty()) {
                    dismiss()
                    onSelectionChanged?.invoke(giftText)
                }else {
                    dismiss()
                    onSelectionChanged?.invoke(giftText)
                }
            }
            // Enabled buttons are tinted with the theme colour and disabled ones with
            // text_disabled. Every button here is enabled, so the theme tint is the one seen.
            val checkedColors = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(
                    themeColor,
                    ContextCompat.getColor(requireContext(), R.color.text_disabled)
                )
            )
            // Clearing the listener keeps the isChecked preset below from firing it. The preset
            // instead records its message directly in giftText.
            binding.container.setOnCheckedChangeListener(null)
            giftMessages?.forEach { giftText->
                val answer = AppCompatRadioButton(binding.container.context, null).apply {
                    // A null message id throws here. The same id conversion is repeated in the
                    // listener, so button ids and message ids must agree.
                    id = giftText.id!!.toInt()
                    applyDefaultFont()
                    val defaultPadding = dpToPixels(12f)
                    setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
                    includeFontPadding = false
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    supportButtonTintList = checkedColors
                    setTextSize(14f)
                    layoutParams = createSize(LayoutSize.FILL, LayoutSize.WRAP).apply {
                        bottomMargin = dpToPixels(8f)
                    }
                    this.text = giftText.text
                    // Preselection matches on text, not id. If several messages share the old
                    // text, giftText ends up holding the last one built.
                    isChecked = (selectedMessage.isNotEmpty() && selectedMessage == giftText.text).also { if (it) this@SelectGiftMessagesSheetFragment.giftText = giftText }
                    setTextColor(resolveDimension(R.color.text_secondary))
                    isEnabled = true
                    background = createGradientDrawable(
                        radius = applyDimension(8f, DimensionUnit.DP),
                        color = parseColorOrWhite("#FCFCFC"),
                    )
                }
                binding.container.addView(answer)
            }
            // The listener is attached only after every button exists, so from here on only user
            // changes update giftText.
            binding.container.setOnCheckedChangeListener { _, checkedId ->
                giftText = giftMessages?.findLast {
                    it.id!!.toInt() == checkedId
                }
            }
        }

    }

    /**
     * These are the argument keys the caller must use when building the sheet's bundle.
     */
    companion object {
        /** The store's gift texts to choose from. */
        const val GIFT_MESSAGES = "gift_messages"
        /** The text chosen before, checked when the sheet opens. */
        const val SELECTED_MESSAGE = "old_gift_text"
    }
}
