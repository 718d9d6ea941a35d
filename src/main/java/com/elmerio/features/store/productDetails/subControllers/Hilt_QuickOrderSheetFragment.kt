package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of QuickOrderSheetFragment: injects its fields and view model. */
typealias Hilt_QuickOrderSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
