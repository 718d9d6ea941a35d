/*
 * Maps the menu theme screens' hook names onto the fragment base and routes their actions. Binding
 * and view model come from inflateBinding and provideViewModel, which throw unless overridden.
 * Actions go to the nearest BaseNavHostFragment among all ancestors, not just the direct parent,
 * because a screen sits inside the host's NavHostFragment. When no ancestor is such a host,
 * actions go up the parent chain.
 */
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
 * the view is ready (then setupObservers and setupServices), actions sent up with sendAction or
 * sendEvent (to the menu's host when the screen is in it), and navigateSafe.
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

    open fun setupObservers() {}

    open fun setupServices() {}

    override fun onViewReady() {
        // Views are set up before listeners, observers and services touch them.
        setupViews()
        setListeners()
        setupObservers()
        setupServices()
    }

    /** The host of the menu's screens (HostMenuFragment), when this screen is one of them. */
    private val navHost: BaseNavHostFragment<*, *>?
        get() = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<BaseNavHostFragment<*, *>>().firstOrNull()

    /** Hands [action] to the menu's host when this screen is in it, else to its parent as sendActionToParent. */
    fun sendAction(action: ArticlesResult, isNeedToSendToSecondParent: Boolean) =
        navHost?.handleAction(action) ?: sendActionToParent(action, isNeedToSendToSecondParent)

    /**
     * Only an alias: when a host is found it receives the action directly and the second-parent
     * flag is ignored.
     */
    fun sendEvent(action: ArticlesResult, isNeedToSendToSecondParent: Boolean) =
        sendAction(action, isNeedToSendToSecondParent)

    /** Follows these directions while [currentId] is still the shown destination (a second tap does nothing). */
    fun NavDirections.navigateSafe(currentId: Int) {
        val navController = findNavController()
        // Example: on a double tap the first navigate changes currentDestination, so the second
        // call finds a different id and does nothing instead of navigating from the wrong place.
        if (navController.currentDestination?.id == currentId) navController.navigate(this)
    }
}
