package com.elmerio.features.store.filter

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of FiltersBottomSheetFragment: injects its fields and view model. */
typealias Hilt_FiltersBottomSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
