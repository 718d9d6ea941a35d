package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of ForceUpdateMobileNumberSheetFragment: injects its fields and view model. */
typealias Hilt_ForceUpdateMobileNumberSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
