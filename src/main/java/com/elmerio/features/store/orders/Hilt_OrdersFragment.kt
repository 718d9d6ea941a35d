package com.elmerio.features.store.orders

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of OrdersFragment: injects its fields and view model. */
typealias Hilt_OrdersFragment<VB, VM> = HiltFragment<VB, VM>
