package com.elmerio.features.store.cart.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SpecialOfferSheetFragment: injects its fields and view model. */
typealias Hilt_SpecialOfferSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
