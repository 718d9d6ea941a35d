package com.elmerio.features.store.orderDetails.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of CancelOrderSheetFragment: injects its fields and view model. */
typealias Hilt_CancelOrderSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
