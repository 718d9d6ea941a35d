package com.elmerio.features.store.categories.subControllers

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of CustomDesignCategoriesFragment: injects its fields and view model. */
typealias Hilt_CustomDesignCategoriesFragment<VB, VM> = HiltFragment<VB, VM>
