package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SizeGuideSheetFragment: injects its fields and view model. */
typealias Hilt_SizeGuideSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
