/*
 * A confirmation sheet shown after registration, with its texts taken from the store's language
 * words. The opener sets onConfirm, and the sheet's button passes this sheet to confirmSignup.
 */
package com.elmerio.features.authentication.singupSuccessDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.auth.confirmSignup
import app.databinding.SignupSuccessBinding
import app.filters.setOnClick
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Shown once a new customer is registered; its button ([onConfirm], ClickDispatcher kind 0) goes on. */
@AndroidEntryPoint
class SignupSuccessBottomSheetFragment : Hilt_SignupSuccessBottomSheetFragment<SignupSuccessBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    private val emptyViewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel = emptyViewModel

    /**
     * The opener sets this after construction. Plain fields are not saved with a fragment's state,
     * so a sheet the system recreates comes back with it null.
     */
    var onConfirm: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SignupSuccessBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.run {
            signupTitle.text = languageWords.mobileApp.strings["signup_success_title"]
            signupMessage.text = languageWords.mobileApp.strings["signup_success_message"]
            signupConfirm.text = languageWords.common.elements["ok"]
            signupConfirm.setOnClick { confirmSignup(this@SignupSuccessBottomSheetFragment) }
        }
    }
}
