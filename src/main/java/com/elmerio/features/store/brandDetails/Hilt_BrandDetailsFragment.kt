package com.elmerio.features.store.brandDetails

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of BrandDetailsFragment: injects its fields and view model. */
typealias Hilt_BrandDetailsFragment<VB, VM> = HiltFragment<VB, VM>
