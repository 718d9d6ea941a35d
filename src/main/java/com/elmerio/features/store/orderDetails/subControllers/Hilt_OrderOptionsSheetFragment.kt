package com.elmerio.features.store.orderDetails.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of OrderOptionsSheetFragment: injects its fields and view model. */
typealias Hilt_OrderOptionsSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
