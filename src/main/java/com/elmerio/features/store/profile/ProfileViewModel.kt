/*
 * Each method runs one auth request through launchWithCallbacks. On success it saves or clears
 * userSession before posting its action, so whatever handles the action finds the session already
 * matching.
 */
package com.elmerio.features.store.profile

import app.cart.AuthRepository
import app.storage.UserSession
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.User
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import profileactions.AccountDeletedAction
import profileactions.EmptyHashCodeItem
import profileactions.ProfileUpdateAction
import profileactions.UserLoadedAction
import java.io.File

/**
 * The view model of the profile screens, built by ViewModelProviderFactory (index 33) with what it
 * reads from the object graph: the customer's profile from the store, its update, the contact
 * update and the account's deletion. The profile the store answers is kept in [userSession].
 */
class ProfileViewModel(
    val userSession: UserSession,
    val authRepository: AuthRepository,
) : BaseViewModel() {

    /**
     * The customer's profile, posted as UserLoadedAction: the kept one (the settings screen keeps
     * it fresh from auth/user), or, when [forceRefresh], the store's (auth/user).
     */
    fun loadProfile(forceRefresh: Boolean) {
        // Without forceRefresh no request is made. If no user is kept, nothing is posted at all.
        if (!forceRefresh) {
            userSession.currentUser()?.let { runDelegate(UserLoadedAction(it)) }
            return
        }
        // Saved before posting, so a later loadProfile(false) returns this same profile.
        launchWithCallbacks(authRepository.getUser(), onSuccess = {
            userSession.saveUser(it as User)
            runDelegate(UserLoadedAction(it))
        })
    }

    /** Sends the profile form (profile/update, multipart); the kept profile is posted as ProfileUpdateAction. */
    fun updateProfile(firstName: String, lastName: String, email: String, birthday: String, gender: User.GenderType, avatar: File?) {
        // First name, last name and gender are always sent. Gender goes as its enum name in lower
        // case, so a constant named FEMALE is sent as female.
        val parts = mutableListOf(
            MultipartBody.Part.createFormData("first_name", firstName),
            MultipartBody.Part.createFormData("last_name", lastName),
            MultipartBody.Part.createFormData("gender", gender.name.lowercase()),
        )
        // An empty email or birthday is left out of the form rather than sent blank.
        if (email.isNotEmpty()) parts.add(MultipartBody.Part.createFormData("email", email))
        if (birthday.isNotEmpty()) parts.add(MultipartBody.Part.createFormData("birthday", birthday))
        avatar?.let { parts.add(MultipartBody.Part.createFormData("avatar", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))) }
        // The profile is kept and ProfileUpdateAction posted only on success; no error handler is
        // passed here.
        launchWithCallbacks(authRepository.updateProfile(parts), onSuccess = {
            userSession.saveUser(it as User)
            runDelegate(ProfileUpdateAction(it))
        })
    }

    /** Sends the customer's new mobile or e-mail ([body]) (profile/contacts/update); then EmptyHashCodeItem. */
    fun updateContacts(body: HashMap<String, Any>) {
        // The answer replaces the kept user, even though the posted action carries no profile.
        launchWithCallbacks(authRepository.updateContacts(body), onSuccess = {
            userSession.saveUser(it as User)
            runDelegate(EmptyHashCodeItem)
        })
    }

    /** Deletes the account (customers/delete_account) and signs the customer out; then AccountDeletedAction. */
    fun deleteAccount() {
        // The session is reset before the action is posted, so whatever reacts finds no user kept.
        launchWithCallbacks(authRepository.deleteAccount(), onSuccess = {
            userSession.reset()
            runDelegate(AccountDeletedAction)
        })
    }
}
