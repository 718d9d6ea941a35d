package com.elmerio.features.store.categories

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of CategoriesFragment: injects its fields and view model. */
typealias Hilt_CategoriesFragment<VB, VM> = HiltFragment<VB, VM>
