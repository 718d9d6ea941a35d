/*
 * Wraps one deferred UI step as a no-argument function: it stores a target, a boolean and an
 * integer action code, and invoke casts the target to the type that code expects and applies the
 * boolean to it.
 */
package app.productdetails.events

import app.actions.LoadingState
import app.actions.NavigateToCheckoutAction
import app.callbacks.ActionCallback
import app.ui.EnableableView
import app.ui.HostView
import com.elmerio.features.store.productDetails.ProductDetailsFragment

class DeferredFragmentAction(
    private val target: Any,
    private val flag: Boolean,
    private val action: Int
) : () -> Unit {

    /**
     * Takes flag before target and stores the same fields as the primary constructor.
     */
    constructor(flag: Boolean, target: Any, action: Int) : this(target, flag, action)

    override fun invoke() {
        // The target must match the type its code expects, or the cast throws ClassCastException;
        // any code outside 0 to 3 falls to the ActionCallback branch.
        when (action) {
            0 -> {
                (target as ProductDetailsFragment).run {
                    dispatchAction(LoadingState.Hidden, isRefreshAction = false)
                    if (flag) dispatchAction(
                        data = NavigateToCheckoutAction(null, 3),
                        isRefreshAction = isLoggedIn()
                    )
                }
            }

            1 -> (target as HostView).apply {
                if (flag) clearFocus()
                else requestFocus()
            }

            2 -> (target as EnableableView).setEnabled(flag)
            // Passes the inverse, so flag true calls target(false).
            3 -> (target as (Boolean) -> Unit)(flag.not())
            else -> if (flag) (target as ActionCallback).perform()
        }
    }
}
