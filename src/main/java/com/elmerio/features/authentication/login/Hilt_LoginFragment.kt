package com.elmerio.features.authentication.login

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of LoginFragment: injects its fields and view model. */
typealias Hilt_LoginFragment<VB, VM> = HiltFragment<VB, VM>
