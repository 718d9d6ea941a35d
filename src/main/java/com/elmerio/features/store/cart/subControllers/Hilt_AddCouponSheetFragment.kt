package com.elmerio.features.store.cart.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of AddCouponSheetFragment: injects its fields and view model. */
typealias Hilt_AddCouponSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
