package com.elmerio.features.store.categories.subControllers

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of DefaultCategoriesFragment: injects its fields and view model. */
typealias Hilt_DefaultCategoriesFragment<VB, VM> = HiltFragment<VB, VM>
