/*
 * Dismisses the payment notice passed in as an untyped value, which must be a
 * PaymentDisableSheetFragment.
 */
package com.elmerio.features.ralbeZaFragment.paymentDisableDialog

/** The payment notice's close button (DispatchLambda kind 7, which runs this). */
internal fun closePaymentDisableSheet(captured: Any?) {
                val dataBinding = captured as PaymentDisableSheetFragment
                dataBinding.closeSheet()
}
