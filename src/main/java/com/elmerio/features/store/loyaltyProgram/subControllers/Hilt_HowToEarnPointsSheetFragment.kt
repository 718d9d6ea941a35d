package com.elmerio.features.store.loyaltyProgram.subControllers

import com.elmerio.bases.BaseFullScreenDialogFragment

/** The generated Hilt base of HowToEarnPointsSheetFragment: injects its fields and view model; the sheet's views are set in bindViews. */
typealias Hilt_HowToEarnPointsSheetFragment<VB, VM> = BaseFullScreenDialogFragment<VB, VM>
