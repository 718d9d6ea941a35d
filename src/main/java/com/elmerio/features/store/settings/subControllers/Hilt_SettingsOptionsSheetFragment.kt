package com.elmerio.features.store.settings.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SettingsOptionsSheetFragment: injects its fields and view model. */
typealias Hilt_SettingsOptionsSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
