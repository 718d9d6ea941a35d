/*
 * Narrows HiltFragment's binding factory to an abstract inflateBinding, and adds a setupViews hook
 * that runs after the base's onViewCreated. The type parameters VB and VM are not passed on: the
 * base is fixed to ViewBinding and BaseViewModel.
 */
package com.elmerio.features.store.qrCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.HiltFragment

/**
 * The generated Hilt base of QrCodeFragment: injects its fields and view model. The screen reads
 * its binding and view model through the base types (it casts the binding where it needs it),
 * makes its binding in inflateBinding and sets up its views in setupViews, each time its views
 * are set up (the first time, and back from a screen it opened).
 */
abstract class Hilt_QrCodeFragment<VB : ViewBinding, VM : BaseViewModel> : HiltFragment<ViewBinding, BaseViewModel>() {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    /**
     * The base's binding factory simply forwards to inflateBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = inflateBinding(inflater, container)

    /**
     * Empty by default, so a screen that needs no setup overrides nothing.
     */
    open fun setupViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so the base finishes its own view setup before setupViews touches the
        // views.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
