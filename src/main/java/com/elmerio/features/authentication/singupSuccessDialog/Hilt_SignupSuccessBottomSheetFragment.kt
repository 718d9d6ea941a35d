package com.elmerio.features.authentication.singupSuccessDialog

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SignupSuccessBottomSheetFragment: injects its fields and view model. */
typealias Hilt_SignupSuccessBottomSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
