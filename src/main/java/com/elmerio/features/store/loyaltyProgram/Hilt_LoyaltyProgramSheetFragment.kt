package com.elmerio.features.store.loyaltyProgram

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of LoyaltyProgramSheetFragment: injects its fields and view model. */
typealias Hilt_LoyaltyProgramSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
