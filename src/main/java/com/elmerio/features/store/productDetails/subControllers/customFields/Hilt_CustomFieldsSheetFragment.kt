package com.elmerio.features.store.productDetails.subControllers.customFields

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of CustomFieldsSheetFragment: injects its fields and view model. */
typealias Hilt_CustomFieldsSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
