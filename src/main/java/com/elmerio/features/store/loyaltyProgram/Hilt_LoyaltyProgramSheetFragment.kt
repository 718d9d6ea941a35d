/*
 * Maps the loyalty sheet's own hooks onto the Hilt bottom-sheet base. The base's view model getter
 * returns createViewModel, its view-ready step calls initViews and then initListeners, and its
 * observer setup sends contentState results to onAction.
 */
package com.elmerio.features.store.loyaltyProgram

import androidx.viewbinding.ViewBinding
import app.base.state.ArticlesResult
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.HiltBottomSheetFragment

/**
 * The generated Hilt base of LoyaltyProgramSheetFragment: injects its fields and view model, and
 * runs the sheet in the forms it is written in: its view model as [createViewModel], its views and
 * listeners set up once ([initViews], [initListeners]) and the view model's results in [onAction].
 */
abstract class Hilt_LoyaltyProgramSheetFragment<VB : ViewBinding, VM : BaseViewModel> : HiltBottomSheetFragment<VB, VM>() {

    abstract val createViewModel: VM

    override fun getViewModel(): VM = createViewModel

    open fun initViews() {}

    open fun initListeners() {}

    open fun onAction(action: ArticlesResult) {}

    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to viewLifecycleOwner, so the observer stops when the sheet's view is destroyed.
        getViewModel().contentState.observe(viewLifecycleOwner) { onAction(it) }
    }

    override fun onViewReady() {
        initViews()
        initListeners()
    }
}
