package com.elmerio.features.store.updateUserInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.actions.LoadingAction
import app.base.state.ArticlesResult
import app.cart.AuthRepository
import app.errors.ErrorEvent
import bindings.UpdateUserInfoBinding
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import profileactions.EmptyHashCodeItem

/**
 * The update of the customer's mobile number ("is_update_phone") or e-mail, inside its host
 * (HostEditProfileFragment): a number of the chosen country or a valid address is sent to the
 * store (profile/contacts/update), else the store's words say what is wrong; once the store keeps
 * it, the host closes (EmptyHashCodeItem).
 */
@AndroidEntryPoint
class UpdateUserInfoFragment : Hilt_UpdateUserInfoFragment<UpdateUserInfoBinding, ProfileViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @get:JvmName("viewModelDelegate")
    private val viewModel: ProfileViewModel by viewModels()

    /** False without arguments; otherwise true unless "is_update_phone" is set (DispatchLambda kind 21). */
    private val isUpdateEmail by lazy {
        val bundle = arguments
        bundle != null && !bundle.getBoolean("is_update_phone", false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UpdateUserInfoBinding.inflate(inflater, container, false)

    override fun getViewModel() = viewModel

    override fun onViewReady() {
        binding?.apply {
            titleView.text = languageWords.pages.profile[if (isUpdateEmail) "update_email" else "update_mobile"]
            phoneNumberView.isVisible = !isUpdateEmail
            emailView.isVisible = isUpdateEmail
            saveButton.text = languageWords.common.elements["save"]
            saveButton.setOnClickListener { save() }
        }
    }

    private fun save() {
        val binding = binding ?: return
        val valid = if (isUpdateEmail) binding.emailView.isValid() else binding.phoneNumberView.isValid()
        if (!valid) {
            val word = languageWords.mobileApp.strings[if (isUpdateEmail) "incorrect_email" else "incorrect_mobile"]
            sendActionToActivity(ErrorEvent(ApplicationError(word)))
            return
        }
        viewModel.updateContacts(
            if (isUpdateEmail) hashMapOf("email" to binding.emailView.input.text.toString().trim())
            else AuthRepository.buildAuthParams(binding.phoneNumberView.data, null)
        )
    }

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.saveButton?.setLoading(action.isLoading, true)
            is EmptyHashCodeItem -> sendActionToParent(action, false)
        }
    }
}
