package com.elmerio.bases

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.base.state.ArticlesResult

/**
 * The base API in the form the menu theme's screens call it: the binding and view model through
 * inflateBinding and provideViewModel (or the base's own names), setupViews then setListeners once
 * the view is ready, actions sent up with sendAction or sendEvent, and navigateSafe.
 */
abstract class MenuThemeBaseFragment<VB : ViewBinding, VM : BaseViewModel> : HiltFragment<VB, VM>() {

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.simpleName} makes its binding in createBinding")

    open fun provideViewModel(): VM =
        throw IllegalStateException("${javaClass.simpleName} gives its view model in getViewModel")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    override fun getViewModel(): VM = provideViewModel()

    open fun setupViews() {}

    open fun setListeners() {}

    override fun onViewReady() {
        setupViews()
        setListeners()
    }

    fun sendAction(action: ArticlesResult, isNeedToSendToSecondParent: Boolean) =
        sendActionToParent(action, isNeedToSendToSecondParent)

    fun sendEvent(action: ArticlesResult, isNeedToSendToSecondParent: Boolean) =
        sendActionToParent(action, isNeedToSendToSecondParent)

    /** Follows these directions while [currentId] is still the shown destination (a second tap does nothing). */
    fun NavDirections.navigateSafe(currentId: Int) {
        val navController = findNavController()
        if (navController.currentDestination?.id == currentId) navController.navigate(this)
    }
}
