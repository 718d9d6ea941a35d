package com.elmerio.features.ralbeZaFragment.branches

import com.elmerio.bases.BaseFullScreenDialogFragment
import com.elmerio.bases.BaseViewModel

/** The generated Hilt base of BranchesSheetFragment: injects its fields and view model. */
typealias Hilt_BranchesSheetFragment<VB, VM> = BaseFullScreenDialogFragment<VB, BaseViewModel>
