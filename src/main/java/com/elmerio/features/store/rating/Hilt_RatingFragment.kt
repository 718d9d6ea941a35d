package com.elmerio.features.store.rating

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of RatingFragment: injects its fields and view model. */
typealias Hilt_RatingFragment<VB, VM> = HiltFragment<VB, VM>
