package com.elmerio.features.store.notifyMe

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of NotifyMeSheetFragment: injects its fields and view model. */
typealias Hilt_NotifyMeSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
