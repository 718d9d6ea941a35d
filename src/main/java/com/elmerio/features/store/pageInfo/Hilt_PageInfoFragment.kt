package com.elmerio.features.store.pageInfo

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of PageInfoFragment: injects its fields and view model. */
typealias Hilt_PageInfoFragment<VB, VM> = HiltFragment<VB, VM>
