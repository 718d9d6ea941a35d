package com.elmerio.features.store.paymentSheetFragment

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of PaymentSheetFragment: injects its fields and view model. */
typealias Hilt_PaymentSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
