package com.elmerio.features.store.notifyMe

import actions.ArticlesResult
import actions.LoadingAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ContactFormBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyFont
import javax.inject.Inject
import sheetactions.DismissAction

@AndroidEntryPoint
class NotifyMeSheetFragment : Hilt_NotifyMeSheetFragment<ContactFormBinding, NotifyMeSheetViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    private val viewModelDelegate = viewModels<NotifyMeSheetViewModel>()
    override fun getViewModel(): BaseViewModel = viewModelDelegate.value

    /**
     * Read lazily from the arguments, so touching these before the fragment has arguments throws
     * from requireArguments.
     */
    private val availabilityNotifyDelegate: Product.AvailabilityNotify by lazy { requireArguments().availabilityNotify }
    private val emailSheetDelegate by lazy { requireArguments().emailRequestForm }
    private val smsSheetDelegate by lazy { requireArguments().smsRequestForm }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactFormBinding =
        ContactFormBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }

    override fun onViewReady() {
        binding?.run {
            // Null email or sms flags count as false, hiding that field.
            etEmail.visibility = if (availabilityNotifyDelegate.email == true) View.VISIBLE else View.GONE
            etPhoneNumber.visibility = if (availabilityNotifyDelegate.sms == true) View.VISIBLE else View.GONE

            val title = languageWords.pages.checkout[LANGUAGE_WORD_EMAIL_STRING_KEY]
            tvEmail.text = title

            val subtitle = languageWords.pages.checkout[LANGUAGE_WORD_MOBILE_STRING_KEY]
            tvMobile.run {
                text = subtitle
                applyFont()
            }

            tvEmail.applyFont()

            iconView.setOnClickListener {
                this@NotifyMeSheetFragment.dismiss()
            }

            submitButton.setOnClickListener {
                // Both forms are always passed, even when the matching field is hidden by the
                // availability flags.
                viewModelDelegate.value.notifyMe(emailSheetDelegate, smsSheetDelegate)
            }
        }
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {

            is LoadingAction -> {
                // The button shows its own spinner while the request runs; the second argument is
                // passed through unchanged.
                binding?.submitButton?.setLoading(action.isLoading, true)
            }

            is DismissAction -> {
                dismiss()
            }

        }
    }

    companion object {
        private const val LANGUAGE_WORD_EMAIL_STRING_KEY = "email"
        private const val LANGUAGE_WORD_MOBILE_STRING_KEY = "mobile"
    }

}
