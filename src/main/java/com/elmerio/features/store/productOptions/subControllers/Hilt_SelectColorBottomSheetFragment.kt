package com.elmerio.features.store.productOptions.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SelectColorBottomSheetFragment: injects its fields and view model. */
typealias Hilt_SelectColorBottomSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
