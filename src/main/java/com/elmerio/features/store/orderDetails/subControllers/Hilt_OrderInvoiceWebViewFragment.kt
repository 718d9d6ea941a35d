package com.elmerio.features.store.orderDetails.subControllers

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of OrderInvoiceWebViewFragment: injects its fields and view model. */
typealias Hilt_OrderInvoiceWebViewFragment<VB, VM> = HiltFragment<VB, VM>
