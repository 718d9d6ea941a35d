package com.elmerio.features.store.search

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of SearchFragment: injects its fields and view model. */
typealias Hilt_SearchFragment<VB, VM> = HiltFragment<VB, VM>
