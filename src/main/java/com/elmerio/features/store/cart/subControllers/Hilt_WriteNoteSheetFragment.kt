package com.elmerio.features.store.cart.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of WriteNoteSheetFragment: injects its fields and view model. */
typealias Hilt_WriteNoteSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
