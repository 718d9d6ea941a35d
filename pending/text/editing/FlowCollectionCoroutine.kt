/*
 * Collects a snapshot flow built from the observable state with a SearchFlowCollector tied to the
 * session and scope, suspending for as long as collection runs.
 */
package text.editing

import app.cart.SearchFlowCollector
import core.TextEditSession
import app.elmerio.dispatch.FlowSource
import kotlinx.coroutines.CoroutineScope
import app.render.ObservableState
import app.render.SnapshotUtils

suspend fun FlowCollectionCoroutine(scope: CoroutineScope, state: ObservableState, session: TextEditSession): Unit {
    SnapshotUtils.stateFlow(FlowSource(state, 6)).collect(SearchFlowCollector(4, session, scope))
}
