package com.elmerio.features.menuTheme.branches

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of BranchesFragment: injects its fields and view model. */
typealias Hilt_BranchesFragment<VB, VM> = HiltFragment<VB, VM>
