/*
 * Gives plain fragments the same injection as the bottom sheets: fields are filled from the
 * AppComponent once, on first attach. View models come from a factory that asks the component
 * first and the default factory otherwise.
 */
package com.elmerio.bases

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.filters.AppComponentHolder
import app.filters.InjectedViewModelFactory
import app.filters.Injector

/**
 * What the Hilt_ fragments stand for: fills the fragment's @Inject fields from the component
 * when it attaches, and gives `by viewModels()` the view model component's providers.
 */
abstract class HiltFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB, VM>() {

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Re-attaching the same instance skips injection, so the objects it already holds are
        // kept.
        if (!injected) {
            injected = true
            Injector.inject(this, AppComponentHolder.from(context).component)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = InjectedViewModelFactory(
            AppComponentHolder.from(requireContext()).component,
            super.defaultViewModelProviderFactory
        )
}
