package com.elmerio.features.ralbeZaFragment.branches

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of BranchesSheetFragment: injects its fields and view model. */
typealias Hilt_BranchesSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
