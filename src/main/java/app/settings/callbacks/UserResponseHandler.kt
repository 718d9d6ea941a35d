package app.settings.callbacks

import app.actions.NavigateToPageAction
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

/**
 * Handles a user response: posts the user as a [UserItem], stores it, and
 * posts [NavigateToPageAction.ACTION] when the phone number, written as text,
 * is shorter than five characters.
 */
class UserResponseHandler(private val viewModel: SettingsViewModel) : (Any) -> Unit {
    override fun invoke(event: Any) {
        val settingsViewModel = viewModel
        val responseModel = event as ResponseModel<*>
        val user = responseModel.data as User?
        if (user != null) {
            settingsViewModel.runDelegate(UserItem(user))
            settingsViewModel.userSession.saveUser(user)
            // A null phone or number becomes the text "null", which has four characters, so it
            // also triggers navigation. For example, "1234" (4) triggers it, but "12345" (5) does
            // not.
            val isFakeEmail = user.phone?.number.toString().length < 5
            if (isFakeEmail)
                settingsViewModel.postAction(NavigateToPageAction)
        }
    }
}
