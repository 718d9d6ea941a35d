package com.elmerio.features.authentication.hostLogin

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of HostLoginFragment: injects its fields and view model. */
typealias Hilt_HostLoginFragment<VB, VM> = HiltFragment<VB, VM>
