package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of MoreProductDetailsSheetFragment: injects its fields and view model. */
typealias Hilt_MoreProductDetailsSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
