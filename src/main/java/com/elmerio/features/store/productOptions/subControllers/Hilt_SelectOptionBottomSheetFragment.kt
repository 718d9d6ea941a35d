package com.elmerio.features.store.productOptions.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SelectOptionBottomSheetFragment: injects its fields and view model. */
typealias Hilt_SelectOptionBottomSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
