package com.elmerio.features.store.allComments

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of AllCommentsFragment: injects its fields and view model. */
typealias Hilt_AllCommentsFragment<VB, VM> = HiltFragment<VB, VM>
