package com.elmerio.features.store.productOptions

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of ProductOptionSheetFragment: injects its fields and view model. */
typealias Hilt_ProductOptionSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
