package com.elmerio.features.store.qrCode

import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.HiltFragment

/**
 * The generated Hilt base of QrCodeFragment: injects its fields and view model. The screen reads
 * its binding and view model through the base types (it casts the binding where it needs it).
 */
typealias Hilt_QrCodeFragment<VB, VM> = HiltFragment<ViewBinding, BaseViewModel>
