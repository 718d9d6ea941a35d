/*
 * Shows a fixed notice whose title, message and button label come from the store's language words,
 * with a view model that holds nothing. The close button goes through closePaymentDisableSheet
 * back to closeSheet, which dismisses the sheet. isNeeded lets callers decide from the app
 * settings whether to show it.
 */
package com.elmerio.features.ralbeZaFragment.paymentDisableDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.PaymentDisableBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The notice that the store takes no payments now (written from its callers: the store shell
 * opens it when the store's settings turn payment off; its close button is DispatchLambda kind 7).
 */
@AndroidEntryPoint
class PaymentDisableSheetFragment : Hilt_PaymentDisableSheetFragment<PaymentDisableBinding, EmptyViewModel>() {

    /**
     * The renamed getter keeps clear of getViewModel(), which the base class calls.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel by viewModels<EmptyViewModel>()

    @Inject
    lateinit var languageWords: LanguageWords

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PaymentDisableBinding.inflate(inflater, container, false)

    override fun getViewModel(): EmptyViewModel = viewModel

    override fun onViewReady() {
        binding?.apply {
            // A missing key gives null, which leaves the TextView empty.
            titleView.text = languageWords.mobileApp.strings["payment_disabled_title"]
            messageView.text = languageWords.mobileApp.strings["payment_disabled"]
            closeButton.text = languageWords.common.elements["ok"]
            closeButton.setOnClickListener { closePaymentDisableSheet(this@PaymentDisableSheetFragment) }
        }
    }

    fun closeSheet() = dismiss()

    /**
     * A null isPaymentEnabled counts as enabled: only an explicit false shows the notice.
     */
    companion object {
        /** Whether the store's settings turn payment off. */
        fun isNeeded(appSettings: AppSetting): Boolean = appSettings.isPaymentEnabled == false
    }
}
