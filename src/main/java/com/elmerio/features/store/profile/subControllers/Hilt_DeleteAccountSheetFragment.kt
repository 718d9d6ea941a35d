package com.elmerio.features.store.profile.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of DeleteAccountSheetFragment: injects its fields and view model. */
typealias Hilt_DeleteAccountSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
