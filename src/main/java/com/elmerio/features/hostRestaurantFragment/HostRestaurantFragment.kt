/*
 * Hosts the restaurant navigation graph in a full-size child container and routes cart and branch
 * actions to the view model. In onViewReady the container gets its id and size, and a
 * NavHostFragment is added only when none is already registered there. It then runs cart
 * assignment through handleAction(EmptyDefault), tells the activity setup is complete, calls
 * getLanguagesWords and getPaymentMethods, and refreshes or resets the cart from the injected
 * CartCounter. A result listener set up in onCreate repeats cart assignment when a child fragment
 * reports a retry.
 */
package com.elmerio.features.hostRestaurantFragment

import actions.Action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.preference.PreferenceManager

import com.elmerio.R

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.ListItemBindingBase

import app.uievents.SetupCompleteEvent

import javax.inject.Inject

import app.restaurant.EmptyDefault
import app.restaurant.ParcelSingletonOne
import app.restaurant.ParcelSingletonZero

import app.storage.BranchShared
import app.storage.CartCounter

@AndroidEntryPoint
class HostRestaurantFragment : Hilt_HostRestaurantFragment<ListItemBindingBase, MainRestaurantViewModel>() {

    /* override val viewModel: MainRestaurantViewModel by viewModels() */
    @get:JvmName("viewModelDelegate")
    private val viewModel: MainRestaurantViewModel by viewModels()

    /**
     * The JvmName on the delegated property's getter keeps it from clashing on the JVM with this
     * getViewModel override.
     */
    override fun getViewModel() = viewModel

    @Inject
    lateinit var cartShared: CartCounter

    @Inject
    lateinit var branchShared: BranchShared

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ListItemBindingBase {
        return ListItemBindingBase.inflate(layoutInflater, container, false)
    }

    override fun handleAction(action: Action) {
        // The base class handles every action first; the cases below only add this fragment's own
        // reactions.
        super.handleAction(action)

        when(action){
            is EmptyDefault -> {
                viewModel.assignCartToMerchant()
            }
            is ParcelSingletonZero -> {
                viewModel.resetCart()
            }
            is ParcelSingletonOne -> {
                // Forget the selected branch and go back to branch selection
                val context = branchShared.context
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                // apply() changes the in-memory preferences at once and writes to disk in the
                // background, so the branch key is already gone when navigation starts.
                preferences.edit().remove("selected_branch").apply()
                navigateTo(R.id.action_hostRestaurantFragment_self, resId = R.id.navigation_branch)

            }
            else -> {

            }
        }
    }


    /* override fun setupData() { */
    override fun onViewReady() {
        /* ------------- the restaurant's screens (nav_restaurant) ---------- */
        val container = binding!!.container
        // The nav host is added and later looked up by this id, so the id must be set before the
        // transaction below.
        container.id = R.id.restaurant_nav_host
        container.layoutParams = container.layoutParams.apply { width = MATCH_PARENT; height = MATCH_PARENT }
        binding!!.root.layoutParams?.apply { width = MATCH_PARENT; height = MATCH_PARENT }
        // After recreation the child fragment manager restores the existing nav host, and this
        // check keeps a second one from being added.
        if (childFragmentManager.findFragmentById(R.id.restaurant_nav_host) == null) {
            val navHost = NavHostFragment.create(R.xml.nav_restaurant)
            // The graph's view fills the shell (a view added to a ConstraintLayout otherwise wraps its
            // content, and the menu's host fills its height).
            childFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, v: android.view.View, savedInstanceState: Bundle?) {
                    // The identity check limits the full-size layout to the nav host's view, and
                    // the false flag means only direct children are reported.
                    if (f === navHost) v.layoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                }
            }, false)
            // commitNow attaches the nav host synchronously, before the cart and data calls that
            // follow.
            childFragmentManager.beginTransaction()
                .replace(R.id.restaurant_nav_host, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }

        /* ------------- assign the current cart if needed ---------- */
        handleAction(EmptyDefault)

        sendActionToActivity(SetupCompleteEvent)

        viewModel.getLanguagesWords()

        viewModel.getPaymentMethods()


        /* Update cart properties*/
        cartShared.getCart()?.cartId?.let {
            viewModel.updateLineItem(it)
        }?: run {
            viewModel.resetCart()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is on the child fragment manager, so only results that child fragments set
        // under the key "action" arrive here.
        childFragmentManager.setFragmentResultListener("action", this) { _, bundle ->
            when (bundle.getString("name")) {
                "error_state_retry" -> {
                    handleAction(EmptyDefault)
                }

            }
        }
    }


}
