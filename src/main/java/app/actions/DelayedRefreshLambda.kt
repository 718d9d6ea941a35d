package app.actions

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits six seconds, then reloads the host store.
 */
class DelayedRefreshLambda(private val viewModel: RalbeZaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for 6000 ms, so the reload happens six seconds after launch unless the scope is
        // cancelled.
        delay(6000L)
        viewModel.reload()
    }
}
