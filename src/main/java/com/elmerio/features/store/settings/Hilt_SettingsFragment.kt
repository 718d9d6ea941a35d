package com.elmerio.features.store.settings

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of SettingsFragment: injects its fields and view model. */
typealias Hilt_SettingsFragment<VB, VM> = HiltFragment<VB, VM>
