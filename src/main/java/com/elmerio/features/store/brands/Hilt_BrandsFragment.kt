package com.elmerio.features.store.brands

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of BrandsFragment: injects its fields and view model. */
typealias Hilt_BrandsFragment<VB, VM> = HiltFragment<VB, VM>
