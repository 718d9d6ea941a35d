/*
 * Hosts the profile edit flow inside its own nested navigation graph, with nothing but a back
 * button around it. On the first view creation it builds a NavHostFragment from nav_edit_profile,
 * commits it synchronously, drops the graph's start destination and opens editProfileFragment with
 * the is_update_phone flag it was given. When the view is recreated, the nav host and its back
 * stack are restored by the child fragment manager and reused. Results that children publish under
 * "action" are handed to onHostEditProfileResult.
 */
package com.elmerio.features.store.hostProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.databinding.BaseFragmentBinding
import app.profile.onHostEditProfileResult
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HostEditProfileFragment: Hilt_HostEditProfileFragment<BaseFragmentBinding, EmptyViewModel>() {

   /**
    * Read once, on first access; missing arguments or a missing key both give false.
    */
   private val isUpdatePhone by lazy { arguments?.getBoolean("is_update_phone")  ?: false }

   private val viewModelDelegate = viewModels<EmptyViewModel>()

    override fun getViewModel(): EmptyViewModel = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so a result sent by a child before this fragment's view exists is
        // still delivered; a finished update closes this host (MultiCallback kind 2).
        childFragmentManager.setFragmentResultListener("action", this) { _, bundle -> onHostEditProfileResult(this, bundle) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach nav host fragment
        val isNewNavHost = childFragmentManager.findFragmentById(R.id.hostNavHostFragment) == null
        // Only a newly created host is set up here, because a restored one already holds its own
        // back stack, which navigating again would stack on top of.
        if (isNewNavHost) {
            val navHost = NavHostFragment.create(R.xml.nav_edit_profile)
            // commitNow rather than commit, so the lookup and cast on the next statement find the
            // nav host instead of null.
            childFragmentManager.beginTransaction()
                .replace(R.id.hostNavHostFragment, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
        val navHostFragment = childFragmentManager.findFragmentById(R.id.hostNavHostFragment) as NavHostFragment

        // Replace the start destination with the edit profile screen
        if (isNewNavHost) {
            // The start destination is popped first, so editProfileFragment ends up as the only
            // entry on the inner back stack.
            navHostFragment.navController.popBackStack()
            navHostFragment.navController.navigate(
                    R.id.editProfileFragment,
                bundleOf(
                    "arg_title" to "",
                    "is_update_phone" to isUpdatePhone
                )
            )
        }

        // Add destination change listener
        (childFragmentManager.findFragmentById(R.id.hostNavHostFragment) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, _, _ -> }
        // Back is passed to the activity's back handling rather than to the inner navController.
        binding?.back?.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BaseFragmentBinding.inflate(inflater, container, false)
}
