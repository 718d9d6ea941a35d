package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TransformFlow(
    val upstream: FlowCollector<Any?>,
    val transform: suspend (Any?) -> Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * The secondary constructor selects kind 1, the take-while behaviour that WrappedFlow kind 3
     * relies on.
     */
    constructor(transform: suspend (Any?) -> Any?, upstream: FlowCollector<Any?>) : this(upstream, transform, 1)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Maps each event before passing it on.
            0 -> {
                val source = value as DataEvent
                val mapped = source.map(transform)
                upstream.emit(mapped)
            }
            // Passes values on while the predicate holds, then aborts the source flow.
            1 -> {
                val allowed = transform(value)
                // A non-Boolean predicate result throws ClassCastException here rather than being
                // treated as false.
                if (allowed as Boolean) {
                    upstream.emit(value)
                } else {
                    // The exception carries this collector as owner so the catching flow can tell
                    // its own abort from one thrown further downstream.
                    throw AbortFlowException(this)
                }
            }
            // Runs the action on each value, then passes the value on.
            else -> {
                transform(value)
                upstream.emit(value)
            }
        }
    }
}
