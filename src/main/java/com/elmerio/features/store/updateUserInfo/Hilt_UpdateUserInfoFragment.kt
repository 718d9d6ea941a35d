package com.elmerio.features.store.updateUserInfo

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of UpdateUserInfoFragment: injects its fields and view model. */
typealias Hilt_UpdateUserInfoFragment<VB, VM> = HiltFragment<VB, VM>
