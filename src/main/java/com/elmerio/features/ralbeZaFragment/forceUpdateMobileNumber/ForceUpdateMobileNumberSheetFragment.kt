/*
 * Runs a bottom sheet that the user cannot cancel. The button hands the binding to
 * onSaveMobileClick, which validates the number and calls the view model. The answer comes back
 * through contentData into handleAction, where MobileNumberSaved stores the returned user in the
 * session and closes the sheet.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.state.ArticlesResult
import app.databinding.ForceUpdateMobileNumberBinding
import app.storage.UserSession
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks a signed-in customer who has no mobile number for one (written from its callers: the store
 * shell opens it; its button, ClickDispatcher kind 10, sends a number the phone field's own check
 * takes). It stays until the store keeps the number, which then becomes the kept customer's.
 */
@AndroidEntryPoint
class ForceUpdateMobileNumberSheetFragment :
    Hilt_ForceUpdateMobileNumberSheetFragment<ForceUpdateMobileNumberBinding, ForceUpdateMobileNumberViewModel>() {

    /**
     * The JvmName keeps this property's getter from clashing with the getViewModel() override,
     * which the base class calls.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: ForceUpdateMobileNumberViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    /**
     * languageWords is injected before the view is created, so it is ready to set on the binding
     * here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ForceUpdateMobileNumberBinding =
        ForceUpdateMobileNumberBinding.inflate(inflater, container, false).also { it.setLanguageWords(languageWords) }

    override fun getViewModel() = viewModel

    override fun onViewReady() {
        isCancelable = false
        binding?.let { binding -> binding.button.setOnClickListener { onSaveMobileClick(binding, this) } }
        viewModel.contentData.observe(viewLifecycleOwner) { handleAction(it) }
    }

    override fun handleAction(action: ArticlesResult) {
        // The base class handles every action first; only MobileNumberSaved adds the save and the
        // dismiss.
        super.handleAction(action)
        if (action is MobileNumberSaved) {
            userShared.saveUser(action.user)
            dismiss()
        }
    }

    companion object {
        /** Whether the signed-in customer has no mobile number yet (a guest is not asked). */
        fun isNeeded(userShared: UserSession): Boolean =
            userShared.currentUser()?.let { it.phone?.number.isNullOrEmpty() } ?: false
    }
}
