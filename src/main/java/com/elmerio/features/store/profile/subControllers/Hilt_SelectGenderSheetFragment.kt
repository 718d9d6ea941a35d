package com.elmerio.features.store.profile.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SelectGenderSheetFragment: injects its fields and view model. */
typealias Hilt_SelectGenderSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
