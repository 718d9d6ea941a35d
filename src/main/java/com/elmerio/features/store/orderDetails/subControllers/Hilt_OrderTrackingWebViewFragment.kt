package com.elmerio.features.store.orderDetails.subControllers

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of OrderTrackingWebViewFragment: injects its fields and view model. */
typealias Hilt_OrderTrackingWebViewFragment<VB, VM> = HiltFragment<VB, VM>
