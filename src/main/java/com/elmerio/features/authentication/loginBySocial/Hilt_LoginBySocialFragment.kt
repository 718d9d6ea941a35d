package com.elmerio.features.authentication.loginBySocial

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of LoginBySocialFragment: injects its fields and view model. */
typealias Hilt_LoginBySocialFragment<VB, VM> = HiltFragment<VB, VM>
