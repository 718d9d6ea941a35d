package com.elmerio.features.authentication.registerNewUser

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of RegisterNewUserFragment: injects its fields and view model. */
typealias Hilt_RegisterNewUserFragment<VB, VM> = HiltFragment<VB, VM>
