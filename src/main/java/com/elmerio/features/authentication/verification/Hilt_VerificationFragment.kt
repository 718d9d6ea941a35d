package com.elmerio.features.authentication.verification

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of VerificationFragment: injects its fields and view model. */
typealias Hilt_VerificationFragment<VB, VM> = HiltFragment<VB, VM>
