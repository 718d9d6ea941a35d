package com.elmerio.features.store.orderDetails.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of OrderProductOptionsSheetFragment: injects its fields and view model. */
typealias Hilt_OrderProductOptionsSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
