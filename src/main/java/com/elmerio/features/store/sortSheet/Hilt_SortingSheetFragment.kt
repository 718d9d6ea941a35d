package com.elmerio.features.store.sortSheet

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SortingSheetFragment: injects its fields and view model. */
typealias Hilt_SortingSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
