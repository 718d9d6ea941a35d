package com.elmerio.features.menuTheme.branchDetailsSheet

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of BranchDetailsSheetFragment: injects its fields and view model. */
typealias Hilt_BranchDetailsSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
