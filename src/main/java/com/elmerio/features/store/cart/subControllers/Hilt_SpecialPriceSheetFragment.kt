package com.elmerio.features.store.cart.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SpecialPriceSheetFragment: injects its fields and view model. */
typealias Hilt_SpecialPriceSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
