package com.elmerio.features.ralbeZaFragment

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of RalbeZaFragment: injects its fields and view model. */
typealias Hilt_RalbeZaFragment<VB, VM> = HiltFragment<VB, VM>
