/*
 * Reacts to a fragment result and to a pull-to-refresh on the loyalty program screen by asking the
 * view model to reload.
 */
package app.loyalty.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.filters.shouldRefreshLoyaltyPoints
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as i

class LoyaltyProgramFragmentListener(private val fragment: LoyaltyProgramFragment) :
    i,
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        fragment.viewModel.loadLoyaltyPoints()
        fragment.viewModel.loadLoyaltyProgram()
        fragment.shouldNotifyLogin = true
    }

    override fun onRefresh() {
        fragment.viewModel.loadLoyaltyProgram()
        // On refresh the program always reloads, but points reload only when
        // shouldRefreshLoyaltyPoints agrees, given the shared user and whether
        // appSettings.loyaltyProgram is exactly true, so null counts as false.
        if (shouldRefreshLoyaltyPoints(
                fragment.getUserShared(),
                fragment.appSettings.loyaltyProgram == true,
                true
            )
        ) {
            fragment.viewModel.loadLoyaltyPoints()
        }
    }
}
