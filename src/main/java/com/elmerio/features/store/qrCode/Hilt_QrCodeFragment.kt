package com.elmerio.features.store.qrCode

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of QrCodeFragment: injects its fields and view model. */
typealias Hilt_QrCodeFragment<VB, VM> = HiltFragment<VB, VM>
