package com.elmerio.features.store.hostProfile

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of HostEditProfileFragment: injects its fields and view model. */
typealias Hilt_HostEditProfileFragment<VB, VM> = HiltFragment<VB, VM>
