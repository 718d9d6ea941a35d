package com.elmerio.features.store.externalLinks

import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.HiltFragment

/**
 * The generated Hilt base of ExternalLinksWebViewFragment: injects its fields and view model. The
 * screen reads its binding and view model through the base types.
 */
typealias Hilt_ExternalLinksWebViewFragment<VB, VM> = HiltFragment<ViewBinding, BaseViewModel>
