package com.elmerio.features.store.selectLanguage

import com.elmerio.bases.HiltBottomSheetFragment

/** The generated Hilt base of SelectLanguageSheetFragment: injects its fields and view model. */
typealias Hilt_SelectLanguageSheetFragment<VB, VM> = HiltBottomSheetFragment<VB, VM>
