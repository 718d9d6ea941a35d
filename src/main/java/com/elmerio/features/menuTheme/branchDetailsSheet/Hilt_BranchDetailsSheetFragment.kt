package com.elmerio.features.menuTheme.branchDetailsSheet

import com.elmerio.bases.BaseFullScreenDialogFragment
import com.elmerio.bases.BaseViewModel

/** The generated Hilt base of BranchDetailsSheetFragment: injects its fields and view model (in the sheets' base API). */
typealias Hilt_BranchDetailsSheetFragment<VB, VM> = BaseFullScreenDialogFragment<VB, BaseViewModel>
