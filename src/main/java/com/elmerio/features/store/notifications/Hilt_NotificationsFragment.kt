package com.elmerio.features.store.notifications

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of NotificationsFragment: injects its fields and view model. */
typealias Hilt_NotificationsFragment<VB, VM> = HiltFragment<VB, VM>
