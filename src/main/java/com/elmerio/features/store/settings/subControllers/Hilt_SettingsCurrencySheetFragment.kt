package com.elmerio.features.store.settings.subControllers

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SettingsCurrencySheetFragment: injects its fields and view model. */
typealias Hilt_SettingsCurrencySheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
