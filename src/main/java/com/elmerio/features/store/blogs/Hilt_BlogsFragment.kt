package com.elmerio.features.store.blogs

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of BlogsFragment: injects its fields and view model. */
typealias Hilt_BlogsFragment<VB, VM> = HiltFragment<VB, VM>
