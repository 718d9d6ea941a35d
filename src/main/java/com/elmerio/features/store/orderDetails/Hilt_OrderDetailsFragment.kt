package com.elmerio.features.store.orderDetails

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of OrderDetailsFragment: injects its fields and view model. */
typealias Hilt_OrderDetailsFragment<VB, VM> = HiltFragment<VB, VM>
