/*
 * Hosts the sign-in screens in a child NavHostFragment and decides where the customer goes once
 * that flow ends. The child screens report through the child fragment manager's "action" result,
 * which onHostLoginResult handles with this fragment. continueAsGuest leaves the same way but sets
 * no result. Two arguments pick the exit, each read once on first use: inside a login sheet the
 * sheet closes; when sign-in was opened from another screen the back stack pops; otherwise the
 * store's start screen for the app's theme opens.
 */
package com.elmerio.features.authentication.hostLogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.auth.LoginEvent
import app.auth.onHostLoginResult
import app.databinding.HostLoginBinding
import app.storage.BranchShared
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The login host: holds the sign-in screens (nav_login) and, once the customer is signed in,
 * goes back to where sign-in started ("is_cancelable"; closing its sheet when "is_from_sheet") or
 * on into the store (onHostLoginResult).
 */
@AndroidEntryPoint
class HostLoginFragment : Hilt_HostLoginFragment<HostLoginBinding, EmptyViewModel>() {

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var introShared: BranchShared

    private val emptyViewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel = emptyViewModel

    /**
     * Both flags default to false when the fragment has no arguments or lacks the key, so a plain
     * launch takes the store route.
     */
    val returnOnLogin = lazy { arguments?.getBoolean("is_cancelable") ?: false }
    val isInSheet = lazy { arguments?.getBoolean("is_from_sheet") ?: false }

    /** The sheet this host is shown in, if any. */
    val hostSheet: HostLoginSheetFragment? get() = parentFragment as? HostLoginSheetFragment

    fun postEvent(event: LoginEvent) = event.post(activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate with this fragment as lifecycle owner. A result
        // the child flow sets is therefore delivered whenever this host is at least started.
        childFragmentManager.setFragmentResultListener("action", this) { _, bundle -> onHostLoginResult(this, bundle) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HostLoginBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        // This check keeps a recreated host, such as after a rotation, from replacing the nav host
        // the fragment manager already restored. Replacing it would drop the child back stack.
        if (childFragmentManager.findFragmentById(R.id.hostLoginNavHost) == null) {
            val navHost = NavHostFragment.create(R.xml.nav_login)
            childFragmentManager.beginTransaction()
                .replace(R.id.hostLoginNavHost, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
    }

    /** The guest button: goes on without an account, as a signed-in customer would, but tells no one. */
    fun continueAsGuest() {
        // The sheet case is checked first, so a host inside a sheet closes it even when
        // is_cancelable is also set.
        if (isInSheet.value) hostSheet?.close()
        else if (returnOnLogin.value) findNavController().navigateUp()
        else navigateTo(if (appData.themeType == AppData.ThemeType.Menu) R.id.action_to_menuStore else R.id.action_to_homeStore)
    }
}
