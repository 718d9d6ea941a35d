/*
 * Checks the notify-me sheet's email and phone fields against the channels the availability notice
 * enables, and reports the first failure through the fragment's handleError. Otherwise it passes
 * the country code, mobile, email and the sheet's email and SMS delegates to the view model's
 * notifyMe.
 */
package app.clicklisteners

import androidx.paging.LoadState
import app.databinding.ContactFormBinding
import app.filters.hideKeyboard
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment

/**
 * The notify-me sheet's submit button (ClickDispatcher kind 25): checks the fields the product's
 * availability notice asks for, then sends the request through the sheet's view model.
 */
internal fun submitNotifyMe(binding: ContactFormBinding, fragment: NotifyMeSheetFragment) {
    // The email is rejected only when email notification is on. Each check returns
    // early, so only the first error is reported and notifyMe is not called.
    if (!binding.etEmail.isValid()
        && (fragment.availabilityNotifyDelegate).email == true
    ) {
        // The message comes from the language words' mobileApp strings; a missing key gives a null
        // message.
        fragment.handleError(LoadState.Error(error = ApplicationError(fragment.languageWords.mobileApp.strings["incorrect_email"] as String?)))
        return
    }
    // An invalid phone blocks the submit only when SMS notification is on; when sms is false or
    // null, the check passes.
    if (!binding.etPhoneNumber.ccp.isValidFullNumber
        && (fragment.availabilityNotifyDelegate).sms == true
    ) {
        fragment.handleError(LoadState.Error(error = ApplicationError(fragment.languageWords.mobileApp.strings["incorrect_mobile"] as String?)))
        return
    }
    // The keyboard is hidden only after both checks pass, so it stays open while the
    // user corrects an error.
    binding.etPhoneNumber.binding?.inputView?.hideKeyboard()
    // The email and phone values are sent even when their channel is off, whatever the fields
    // hold.
    val phoneData = binding.etPhoneNumber.data
    (fragment.viewModelDelegate.value).notifyMe(
        fragment.emailSheetDelegate,
        phoneData.countryCode,
        phoneData.mobile,
        binding.etEmail.data.email,
        fragment.smsSheetDelegate
    )
}
