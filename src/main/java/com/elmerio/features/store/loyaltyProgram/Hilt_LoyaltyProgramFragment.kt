package com.elmerio.features.store.loyaltyProgram

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of LoyaltyProgramFragment: injects its fields and view model. */
typealias Hilt_LoyaltyProgramFragment<VB, VM> = HiltFragment<VB, VM>
