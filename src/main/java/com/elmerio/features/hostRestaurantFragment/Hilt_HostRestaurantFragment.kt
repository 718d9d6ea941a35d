package com.elmerio.features.hostRestaurantFragment

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of HostRestaurantFragment: injects its fields and view model. */
typealias Hilt_HostRestaurantFragment<VB, VM> = HiltFragment<VB, VM>
