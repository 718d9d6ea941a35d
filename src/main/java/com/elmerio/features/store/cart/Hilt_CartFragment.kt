package com.elmerio.features.store.cart

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of CartFragment: injects its fields and view model. */
typealias Hilt_CartFragment<VB, VM> = HiltFragment<VB, VM>
