package com.elmerio.features.store.profile

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of ProfileFragment: injects its fields and view model. */
typealias Hilt_ProfileFragment<VB, VM> = HiltFragment<VB, VM>
