package com.elmerio.features.store.loyaltyProgram.subControllers.subControllers

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of LoyaltyPrizeDetailsFragment: injects its fields and view model. */
typealias Hilt_LoyaltyPrizeDetailsFragment<VB, VM> = HiltFragment<VB, VM>
