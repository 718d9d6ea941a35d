/*
 * Lets the customer change either their e-mail or their mobile number; the "is_update_phone"
 * argument fixes which one. onViewReady shows the matching input. save validates that input
 * locally, then either posts an ErrorEvent with the store's wording or sends a params map to
 * ProfileViewModel.updateContacts. Results come back through handleAction: LoadingAction drives
 * the send button's spinner, and EmptyHashCodeItem is passed to the parent so the host can close.
 */
package com.elmerio.features.store.updateUserInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.actions.LoadingAction
import app.base.state.ArticlesResult
import app.cart.AuthRepository
import app.errors.ErrorEvent
import app.databinding.BaseEmailVerificationBinding
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import profileactions.EmptyHashCodeItem

/**
 * The update of the customer's mobile number ("is_update_phone") or e-mail, inside its host
 * (HostEditProfileFragment), on the contact form EmailVerificationBinding binds: a number of the chosen country or a valid address is sent to the
 * store (profile/contacts/update), else the store's words say what is wrong; once the store keeps
 * it, the host closes (EmptyHashCodeItem).
 */
@AndroidEntryPoint
class UpdateUserInfoFragment : Hilt_UpdateUserInfoFragment<BaseEmailVerificationBinding, ProfileViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Without the JvmName, this property's getter would compile to getViewModel() and clash on the
     * JVM with the getViewModel() override below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: ProfileViewModel by viewModels()

    /** False without arguments; otherwise true unless "is_update_phone" is set (DispatchLambda kind 21). */
    private val isUpdateEmail by lazy {
        // Example: is_update_phone=true gives false (phone form), and arguments without the key
        // give true (e-mail form). No arguments at all give false, so the phone form shows.
        val bundle = arguments
        bundle != null && !bundle.getBoolean("is_update_phone", false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BaseEmailVerificationBinding.inflate(inflater, container, false).apply { words = languageWords }

    override fun getViewModel() = viewModel

    override fun onViewReady() {
        binding?.apply {
            // One flag picks both the title key and which inputs are visible, so the shown input
            // is always the one that gets validated and sent.
            pageTitle.text = languageWords.pages.profile[if (isUpdateEmail) "update_email" else "update_mobile"]
            phoneView.isVisible = !isUpdateEmail
            emailInput.isVisible = isUpdateEmail
            editLabel.isVisible = isUpdateEmail
            sendButton.setOnClickListener { save() }
        }
    }

    private fun save() {
        val binding = binding ?: return
        // Only the visible input is checked; the hidden one is ignored.
        val valid = if (isUpdateEmail) binding.emailInput.isValid() else binding.phoneView.isValid()
        if (!valid) {
            val word = languageWords.mobileApp.strings[if (isUpdateEmail) "incorrect_email" else "incorrect_mobile"]
            // An invalid entry stops here with the localized message, and no request is sent.
            sendActionToActivity(ErrorEvent(ApplicationError(word)))
            return
        }
        // An e-mail goes as a single trimmed "email" entry. A phone goes through
        // AuthRepository.buildAuthParams with the phone view's data and null as the second
        // argument.
        viewModel.updateContacts(
            if (isUpdateEmail) hashMapOf("email" to binding.emailInput.input.text.toString().trim())
            else AuthRepository.buildAuthParams(binding.phoneView.data, null)
        )
    }

    /**
     * super runs first, so the base class's shared handling applies before the cases here.
     * EmptyHashCodeItem is only forwarded to the parent, not acted on here.
     */
    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        when (action) {
            is LoadingAction -> binding?.sendButton?.setLoading(action.isLoading, true)
            is EmptyHashCodeItem -> sendActionToParent(action, false)
        }
    }
}
