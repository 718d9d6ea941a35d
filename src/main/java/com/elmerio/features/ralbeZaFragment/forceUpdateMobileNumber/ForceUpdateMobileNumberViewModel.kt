/*
 * Sends the phone number from an AuthModel to the store and, on success, posts the returned user
 * as MobileNumberSaved for the sheet to keep.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import app.cart.AuthRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.User

/**
 * The view model of the mobile-number sheet, built by ViewModelProviderFactory (index 13): sends
 * the customer's mobile number to the store (profile/contacts/update).
 */
class ForceUpdateMobileNumberViewModel(
    val repository: AuthRepository,
) : BaseViewModel() {

    /** Saves the number of [authModel] as the customer's; the profile the store kept follows (MobileNumberSaved). */
    fun verifyMobile(authModel: AuthModel) {
        // Failures are left to launchWithCallbacks; the sheet stays open because no
        // MobileNumberSaved is posted.
        launchWithCallbacks(
            repository.updateContacts(AuthRepository.buildAuthParams(authModel, null)),
            onSuccess = { runDelegate(MobileNumberSaved(it as User)) }
        )
    }
}
