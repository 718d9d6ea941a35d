package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of GiftingSystemSheetFragment: injects its fields and view model. */
typealias Hilt_GiftingSystemSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
