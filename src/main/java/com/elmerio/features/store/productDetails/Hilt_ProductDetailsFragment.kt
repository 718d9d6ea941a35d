package com.elmerio.features.store.productDetails

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of ProductDetailsFragment: injects its fields and view model. */
typealias Hilt_ProductDetailsFragment<VB, VM> = HiltFragment<VB, VM>
