/*
 * Gives binding-only screens their lifecycle: injection on first attach, a view model factory
 * backed by the component, a binding kept across view recreation, and setupViews after each view
 * creation. The binding is made once and reused, so onCreateView returns the same root until the
 * fragment itself is destroyed.
 */
package com.elmerio.bases

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.state.ArticlesResult
import app.filters.AppComponentHolder
import app.filters.InjectedViewModelFactory
import app.filters.Injector

/**
 * The base of a screen that only shows what it is handed (a wallet movement's page): its binding
 * from [createBinding], its views set up once in [setupViews]; its @Inject fields and view model
 * come from the component, as the Hilt_ bases' do.
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    var binding: VB? = null

    /**
     * Guards against injecting twice when the same instance is detached and attached again, which
     * would replace fields already in use.
     */
    private var injected = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding?

    abstract fun getViewModel(): BaseViewModel

    open fun setupViews() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            Injector.inject(this, AppComponentHolder.from(context).component)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = InjectedViewModelFactory(AppComponentHolder.from(requireContext()).component, super.defaultViewModelProviderFactory)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the binding from an earlier view, so the same view objects come back; the cast
        // trusts createBinding to return a VB.
        if (binding == null) binding = createBinding(inflater, container) as VB?
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /** Sends [action] to the screen's host, as BaseFragment.sendActionToParent. */
    fun sendAction(action: ArticlesResult, toSecondParent: Boolean) {
        // With toSecondParent the result goes one fragment level higher; a missing parent at
        // either level drops the action without any error.
        val parent = if (toSecondParent) parentFragment?.parentFragment else parentFragment
        parent?.parentFragmentManager?.setFragmentResult("action", bundleOf("action" to action))
    }
}
