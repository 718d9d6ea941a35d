package com.elmerio.features.store.cart.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of DeleteCartProductSheetFragment: injects its fields and view model. */
typealias Hilt_DeleteCartProductSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
