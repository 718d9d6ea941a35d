package com.elmerio.features.store.productsCategory

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of ProductsCategoryFragment: injects its fields and view model. */
typealias Hilt_ProductsCategoryFragment<VB, VM> = HiltFragment<VB, VM>
