/*
 * Flow wrapper whose collect behaviour is picked by kind. Kind 0 maps each DataEvent, and kind 1
 * runs a start action before collecting. Kind 2 delegates to xf.M_2 with a flag, and kind 3 passes
 * values while a predicate holds. Any other kind runs an action on each value before forwarding
 * it.
 */
package app.flow

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class WrappedFlow(
    val upstream: Flow<Any?>,
    val transform: suspend (Any?) -> Any?,
    val kind: Int,
) : Flow<Any?> {
    /**
     * The two-argument form selects kind 1.
     */
    constructor(transform: suspend (Any?) -> Any?, upstream: Flow<Any?>) : this(upstream, transform, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(TransformFlow(collector, transform, 0))
            // Runs the start action on a guarded collector before collecting the source.
            1 -> {
                // The start action gets a yf.x_2 that wraps the collector together with the
                // current context, not the raw collector.
                val safeCollector = yf.x_2(collector, coroutineContext)
                try {
                    transform(safeCollector)
                } finally {
                    // The release runs even if the action throws, and it happens before the
                    // upstream starts.
                    safeCollector.releaseIntercepted()
                }
                // Upstream values go straight to the collector, bypassing the wrapper.
                upstream.collect(collector)
            }
            2 -> {
                // Each collect call gets a fresh flag, so repeated collections share no state.
                val changed = Ref.BooleanRef()
                upstream.collect(xf.M_2(changed, collector, transform))
            }
            // Stops quietly only when the abort came from this collector.
            3 -> {
                // This picks kind 1, which aborts with itself as owner on the first false
                // predicate.
                val predicateCollector = TransformFlow(transform, collector)
                try {
                    upstream.collect(predicateCollector)
                } catch (e: AbortFlowException) {
                    // An abort owned by another collector is rethrown so that its owner can handle
                    // it.
                    if (e.owner !== predicateCollector) {
                        throw e
                    }
                }
            }
            else -> upstream.collect(TransformFlow(collector, transform, 2))
        }
    }
}
