/*
 * Bottom sheet with a quick order form for one product. The form's labels come from the translated
 * words and the quick checkout settings. The submit button sends the product id, the email and the
 * full mobile number to the view model's placeQuickOrder. The view model's content state is
 * observed, so a loading action toggles the button's loading state and a FooterItem action reports
 * true through onOrderPlaced. createBinding gives the binding its words and runs its pending
 * bindings before onViewReady sets the texts, and the form's views are reached through the private
 * aliases at the end.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.databinding.ContactFormBinding2 as ContactFormBinding
import app.filters.applyFont as applyTypeface
import app.filters.themeColor
import app.productdetails.events.FooterItem
import app.base.state.ArticlesResult as Action
import app.actions.LoadingAction
import com.elmerio.R
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.views.PhoneNumberView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuickOrderSheetFragment : Hilt_QuickOrderSheetFragment<ContactFormBinding, ProductDetailsViewModel>() {
    override fun getViewModel(): ProductDetailsViewModel = sheetViewModel

    private val sheetViewModel: ProductDetailsViewModel by viewModels()

    /**
     * Set by whoever opens the sheet. handleAction invokes it with true, and a null value makes
     * the call a no-op.
     */
    var onOrderPlaced: ((success: Boolean) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    /**
     * Throws IllegalStateException with the message quickCheckout on first access when the
     * settings have no quick checkout. That first access is the email hint in onViewReady.
     */
    private val quickCheckout: AppSetting.QuickCheckout by lazy {
        checkNotNull(appSetting.quickCheckout) { "quickCheckout" }
    }

    private val productId: String? by lazy {
        arguments?.getString("product_id")
    }

    override fun onViewReady() {
        // With no binding the method returns and nothing is set up.
        with(binding ?: return) {
            tvUsername.text = languageWords.pages.products["your_name"]
            tvEmail.text = languageWords.pages.checkout["email"]
            tvMobile.text = languageWords.pages.checkout["mobile"]
            submitButton.text = appSetting.quickCheckout?.data?.buttonAlertPlaceholder.orEmpty()

            tvUsername.applyTypeface()
            tvMobile.applyTypeface()

            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkbox_round)
            termsCheckBox.buttonDrawable = icon
            termsCheckBox.buttonTintList = ColorStateList.valueOf(themeColor)

            // With emailRequired 1 the hint is the sample address alone. With any other value, or
            // null, the word for optional is appended right after it.
            emailInput.hint = "your@email.com" + when (quickCheckout.data?.emailRequired) {
                1L -> ""
                else -> languageWords.common.elements["optional"]
            }

            submitButton.text = quickCheckout.data?.buttonPlaceholder.orEmpty()
            submitButton.setOnClickListener {
                // Values are read at tap time, and productId may be null when the argument is
                // missing.
                sheetViewModel.placeQuickOrder(productId, emailInput.input.text.toString(), mobileInput.getCompleteNumber())
            }

            tvTitle.text = quickCheckout.data?.title
            iconView.setOnClickListener {
                dismiss()
            }

        }
    }

    /** The view model's actions (the order placed) reach handleAction. */
    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().contentState.observe(viewLifecycleOwner) { handleAction(it) }
    }

    override fun handleAction(action: Action) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.submitButton?.setLoading(
                action.isLoading, true
            )

            is FooterItem -> {
                onOrderPlaced?.invoke(true)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ContactFormBinding = ContactFormBinding.inflate(inflater, container, false).apply {
        words = languageWords
        // The form's own binding (the name field's hint) runs now, before the quick order's texts
        // are set.
        executePendingBindings()
    }
}

/*
 * The quick order form's views under the names the sheet gives them (ContactFormBinding2 names
 * them otherwise).
 */
private val ContactFormBinding.tvTitle get() = titleView
private val ContactFormBinding.tvUsername get() = subtitleView
private val ContactFormBinding.tvEmail get() = hintView
private val ContactFormBinding.tvMobile get() = errorView
private val ContactFormBinding.mobileInput get() = phoneInput

/** The mobile number typed, with its country's code. */
private fun PhoneNumberView.getCompleteNumber(): String = fullMobileNo
