package com.elmerio.features.store.blogsByTag

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of BlogsByTagFragment: injects its fields and view model. */
typealias Hilt_BlogsByTagFragment<VB, VM> = HiltFragment<VB, VM>
