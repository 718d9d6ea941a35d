package com.elmerio.features.store.cart.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of UploadImagesSheetFragment: injects its fields and view model. */
typealias Hilt_UploadImagesSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
