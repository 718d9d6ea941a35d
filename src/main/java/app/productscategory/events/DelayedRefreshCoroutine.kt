/*
 * Suspending block, run inside a coroutine, that updates the parent's title from the fragment
 * after a pause.
 */
package app.productscategory.events

import app.actions.SetTitleAction
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedRefreshCoroutine(
    @JvmField val fragment: ProductsCategoryFragment,
) : suspend (CoroutineScope) -> Unit {
    // Waits briefly, then sends the current title to the parent
    public override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking and is cancellable, so if the scope is cancelled within
        // these 250 ms nothing is sent.
        delay(250L)
        // pageTitle is read only after the wait, and false is passed where the other senders pass
        // isLargeScreen().
        fragment.sendActionToParent(SetTitleAction(fragment.pageTitle), false)
    }
}
