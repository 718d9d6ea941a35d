package com.elmerio.features.store.externalLinks

import com.elmerio.bases.HiltFragment

/** The generated Hilt base of ExternalLinksWebViewFragment: injects its fields and view model. */
typealias Hilt_ExternalLinksWebViewFragment<VB, VM> = HiltFragment<VB, VM>
