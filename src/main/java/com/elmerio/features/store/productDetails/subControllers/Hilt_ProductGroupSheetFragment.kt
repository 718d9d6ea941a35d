package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of ProductGroupSheetFragment: injects its fields and view model. */
typealias Hilt_ProductGroupSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
