/*
 * Handles the mobile-number sheet's button: the country picker's validity check decides whether
 * the view model is called, and d() simply returns that check.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import app.databinding.ForceUpdateMobileNumberBinding
import com.hbb20.CountryCodePicker

/**
 * The mobile-number sheet's button (ClickDispatcher kind 10, which runs this): a number the
 * phone field's own check takes is sent to the store.
 */
internal fun onSaveMobileClick(binding: ForceUpdateMobileNumberBinding, sheet: ForceUpdateMobileNumberSheetFragment) {
                // verifyMobile runs only when the phone view's check passes. Otherwise the click
                // does nothing.
                if (binding.phoneView.ccp.d()) {
                    // phoneView.data supplies the AuthModel built from the number as entered.
                    sheet.viewModel.verifyMobile(binding.phoneView.data)
                }
}

/** Whether the number typed is a valid full number of the chosen country (the picker's shrunken name). */
internal fun CountryCodePicker.d(): Boolean = isValidFullNumber
