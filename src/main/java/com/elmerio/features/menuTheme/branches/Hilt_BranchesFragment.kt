package com.elmerio.features.menuTheme.branches

import com.elmerio.bases.MenuThemeBaseFragment

/** The generated Hilt base of BranchesFragment: injects its fields and view model (in the menu theme's base API). */
typealias Hilt_BranchesFragment<VB, VM> = MenuThemeBaseFragment<VB, VM>
