package com.elmerio.features.store.search

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of AlertDeleteSearchHistorySheetFragment: injects its fields and view model. */
typealias Hilt_AlertDeleteSearchHistorySheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
