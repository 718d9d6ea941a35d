package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of SizeGuideDetailsFragment: injects its fields and view model. */
typealias Hilt_SizeGuideDetailsFragment<VB, VM> = HiltFragment<VB, VM>
