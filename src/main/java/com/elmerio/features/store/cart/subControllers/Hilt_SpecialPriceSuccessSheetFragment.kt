package com.elmerio.features.store.cart.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SpecialPriceSuccessSheetFragment: injects its fields and view model. */
typealias Hilt_SpecialPriceSuccessSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
