package com.elmerio.features.authentication.hostLoginSheet

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of HostLoginSheetFragment: injects its fields and view model. */
typealias Hilt_HostLoginSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
