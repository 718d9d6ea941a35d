package com.elmerio.features.store.homePage

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of HomePageFragment: injects its fields and view model. */
typealias Hilt_HomePageFragment<VB, VM> = HiltFragment<VB, VM>
