/*
 * Adapts the bottom sheet base to other hook names: createBinding and getViewModel delegate to
 * inflateBinding and provideViewModel, which throw unless a subclass overrides one side. Results
 * from the view model and handled actions both end in onAction, and onViewReady runs the three
 * setup hooks in a fixed order.
 */
package com.elmerio.bases

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.state.ArticlesResult

/**
 * The sheets' base API in the forms the menu theme's sheets call it: the binding through
 * inflateBinding (or createBinding), the view model through provideViewModel or createViewModel
 * (or getViewModel), and their views set up in setupViews, bindBranch or bindViews once ready.
 */
abstract class BaseFullScreenDialogFragment<VB : ViewBinding, VM : BaseViewModel> : HiltBottomSheetFragment<VB, VM>() {

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.simpleName} makes its binding in createBinding")

    /**
     * Falls through to createViewModel, so a sheet may override either one; overriding neither
     * throws when getViewModel is first called.
     */
    open fun provideViewModel(): BaseViewModel = createViewModel()

    open fun createViewModel(): BaseViewModel =
        throw IllegalStateException("${javaClass.simpleName} gives its view model in getViewModel")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): VM = provideViewModel() as VM

    /** The view model's results reach handleAction too, as the screens' do. */
    override fun observeViewModel() {
        super.observeViewModel()
        // Observes with the view's lifecycle, so a recreated view does not leave an older observer
        // that would deliver each state twice.
        getViewModel().contentState.observe(viewLifecycleOwner) { handleAction(it) }
    }

    open fun setupViews() {}

    open fun bindBranch() {}

    open fun bindViews() {}

    /** The actions in the form the home page's branches sheet receives them (as handleAction). */
    open fun onAction(action: ArticlesResult) {}

    override fun handleAction(action: ArticlesResult) {
        super.handleAction(action)
        onAction(action)
    }

    override fun onViewReady() {
        setupViews()
        bindBranch()
        bindViews()
    }
}
