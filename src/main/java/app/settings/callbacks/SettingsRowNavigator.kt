package app.settings.callbacks

import androidx.core.os.bundleOf
import com.elmerio.R
import com.elmerio.features.store.settings.SettingsFragment

/**
 * Routes a tap on a settings row, identified by its key, to the matching
 * fragment destination. Unknown keys are ignored.
 */
class SettingsRowNavigator(private val fragment: SettingsFragment) : (String) -> Unit {
    override fun invoke(label: String) {
        // These are separate ifs, not else-if. The keys are distinct, so at most one branch fires.
        if (label == "wallet") fragment.navigateTo(R.id.walletFragment)
        if (label == "profile") fragment.navigateTo(R.id.profileFragment)
        if (label == "orders") {
            // The !! throws if the orders title is missing, so this row needs the language words
            // to be loaded first.
            fragment.navigateTo(
                R.id.ordersFragment,
                bundleOf("arg_title" to fragment.languageWords.common.titles["orders"]!!)
            )
        }
        if (label == "wish_list") fragment.navigateTo(R.id.wishListFragment)
        if (label == "rating") fragment.navigateTo(R.id.reviewsFragment)
        if (label == "loyalty") fragment.navigateTo(R.id.loyaltyFragment)
        if (label == "notifications") fragment.navigateTo(R.id.notificationFragment)
    }
}
