/*
 * Hosts a nested navigation graph inside this fragment and routes toolbar actions from the
 * activity-scoped SharedViewModel into it. onViewReady creates the NavHostFragment only when none
 * exists, then runs the subclass hooks and starts observing actions. openScreen and openSheet are
 * the entry points the hosted screens use to move within the graph or leave it.
 */
package com.elmerio.bases

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.actions.ResetSignIn
import app.filters.AppComponentHolder
import app.filters.openUrl
import com.elmerio.R
import com.elmerio.features.menuTheme.hostMenu.ElmerioAction
import com.elmerio.features.menuTheme.menu.SharedViewModel
import menuactions.EmptyTimestampItem
import screens.ScreenDestination
import sheets.SheetDestination

/**
 * A screen that hosts its own graph (the menu theme's host, HostMenuFragment): its screens, from
 * nav_menu, show in its view R.id.menu_nav_host; they hand it their actions (MenuThemeBaseFragment's
 * sendAction), and its toolbar's taps reach it through the activity's [sharedViewModel].
 */
abstract class BaseNavHostFragment<VB : ViewBinding, VM : BaseViewModel> : HiltFragment<VB, BaseViewModel>() {

    val sharedViewModel: SharedViewModel by activityViewModels()

    /** The controller of the hosted graph. */
    val hostedNavController: NavController?
        get() = (childFragmentManager.findFragmentById(R.id.menu_nav_host) as NavHostFragment?)?.navController

    /** Listens for the result a product's page hands back. */
    open fun observeProductDetailsResult() {}

    /** Shows the store's state (open, or under maintenance). */
    open fun bindStoreState() {}

    override fun onViewReady() {
        // A NavHostFragment restored by the child fragment manager after recreation is kept, so
        // the hosted back stack is not lost.
        if (childFragmentManager.findFragmentById(R.id.menu_nav_host) == null) {
            val navHost = NavHostFragment.create(R.xml.nav_menu)
            // Commits synchronously so hostedNavController is already non-null when the observer
            // below delivers its first action.
            childFragmentManager.beginTransaction()
                .replace(R.id.menu_nav_host, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
        observeProductDetailsResult()
        bindStoreState()
        sharedViewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                ElmerioAction.OpenSearch -> hostedNavController?.navigate(R.id.menuSearchFragment)
                ElmerioAction.OpenSettings -> hostedNavController?.navigate(R.id.settingsFragment)
                // Goes through openScreen without the back stack, so returning to the menu pops
                // back to it rather than stacking a second copy.
                ElmerioAction.OpenMenu -> openScreen(ScreenDestination.Menu, false)
                // The maintenance page's social button: the store's site, as the store theme's
                // maintenance view opens it.
                is ElmerioAction.OpenCSSWeb -> AppComponentHolder.from(requireContext()).component.appData().baseURL?.let { requireContext().openUrl(it) }
            }
        }
    }

    /** Shows [destination] of the hosted graph, back to it when it is on the back stack. */
    fun openScreen(destination: ScreenDestination, addToBackStack: Boolean) {
        val controller = hostedNavController ?: return
        // Example: with Menu on the stack and addToBackStack false, popBackStack returns true and
        // nothing more runs; with Menu absent it is navigated to. With addToBackStack true, a new
        // copy is always pushed.
        if (addToBackStack || !controller.popBackStack(destination.id, false)) controller.navigate(destination.id)
    }

    /** The host's sheets: a guest signs in, a paid order starts the menu over; a failed payment leaves the cart as it is. */
    fun openSheet(destination: SheetDestination) {
        when (destination) {
            SheetDestination.Auth -> sendActionToActivity(ResetSignIn)
            is SheetDestination.Success -> handleAction(EmptyTimestampItem)
            is SheetDestination.Failure -> {}
        }
    }
}
