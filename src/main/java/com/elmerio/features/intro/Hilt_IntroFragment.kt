package com.elmerio.features.intro

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of IntroFragment: injects its fields and view model. */
typealias Hilt_IntroFragment<VB, VM> = HiltFragment<VB, VM>
