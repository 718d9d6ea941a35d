package com.elmerio.features.store.map

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of MapFragment: injects its fields and view model. */
typealias Hilt_MapFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
