package com.elmerio.features.store.productDetails.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of Image3dBottomSheetFragment: injects its fields and view model. */
typealias Hilt_Image3dBottomSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
