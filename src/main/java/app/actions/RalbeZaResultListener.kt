/*
 * Handles fragment results for the host fragment, branching on the result kind fixed at
 * construction rather than on the request key. Kind 0 resolves the cart and replays a pending deep
 * link, kind 1 refreshes the views, kind 2 reads a deep link from the bundle, and any other kind
 * forwards a parcelled ArticlesResult to handleAction.
 */
package app.actions

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ralbeza.handleAction
import app.base.state.ArticlesResult
import app.actions.HideAdsAction as ParcelSingletonTen
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.DeepLinking

class RalbeZaResultListener(val hostFragment: RalbeZaFragment, val resultKind: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (resultKind) {
            0 -> {
                // A cart id of 0 means no cart is known yet, so the customer's latest cart is
                // fetched and assigned; a known cart is assigned to the customer (CartEmptyEvent).
                if (hostFragment.cartShared.getCartId() == 0) {
                    val getLatestCartIdAction = GetLatestCartIdAction(shouldAssign = true)
                    handleAction(hostFragment,getLatestCartIdAction)
                }else{
                    handleAction(hostFragment,CartEmptyEvent)
                }
                // HideAdsAction runs after either cart path. Then any deep link already stored on
                // the host, such as one that kind 2 kept for a guest, is replayed.
                handleAction(hostFragment,ParcelSingletonTen)
                hostFragment.deepLinking?.let { deepLinking ->
                    hostFragment.handleDeepLink(deepLinking)
                }
            }
            1 -> {
                RalbeZaFragment.refreshViews(hostFragment, false, 15)
            }
            2 -> {
                // The typed getParcelable overload exists from API 33, so older versions use the
                // deprecated untyped call. Both read the "deep_linking" key.
                val deepLinking = if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(
                    "deep_linking", DeepLinking::class.java
                ) else {
                    @Suppress("DEPRECATION") bundle.getParcelable<DeepLinking>("deep_linking")
                }
                if (deepLinking != null) {
                    hostFragment.deepLinking = deepLinking
                    // Checkout and RatingDetails links need a logged-in user. For a guest, the
                    // link stays stored on the host, but the fragment is dismissed instead of
                    // opened.
                    if (hostFragment.userShared.isLoggedIn() || (deepLinking.type != DeepLinking.DeepLinkType.Checkout && deepLinking.type !=
                                DeepLinking.DeepLinkType.RatingDetails)
                    ) {
                        hostFragment.handleDeepLink(deepLinking)
                    } else {
                        hostFragment.sendEvent(DismissAction)
                    }
                }
            }
            else -> {
                val actions = if (android.os.Build.VERSION.SDK_INT >= 33) bundle.getParcelable("action",
                    ArticlesResult::class.java) else {
                    @Suppress("DEPRECATION") bundle.getParcelable<ArticlesResult>("action")
                }
                if (actions != null) {
                    handleAction(hostFragment,actions)
                }
            }
        }
    }
}
