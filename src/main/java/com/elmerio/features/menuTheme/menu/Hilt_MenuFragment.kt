package com.elmerio.features.menuTheme.menu

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of MenuFragment: injects its fields and view model. */
typealias Hilt_MenuFragment<VB, VM> = HiltFragment<VB, VM>
