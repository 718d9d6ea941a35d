package com.elmerio.features.ralbeZaFragment.paymentDisableDialog

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of PaymentDisableSheetFragment: injects its fields and view model. */
typealias Hilt_PaymentDisableSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
