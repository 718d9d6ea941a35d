/*
 * A cold Flow over a suspend block, carrying an integer tag.
 */
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The flow of a request body (as `flow(block)`): each collection runs [block]; [kind] only labels it. */
class RequestWrapper<T>(private val block: suspend (FlowCollector<T>) -> Unit, val kind: Int) : Flow<T> {
    /**
     * Each collector runs the block again from the start.
     */
    override suspend fun collect(collector: FlowCollector<T>) = block(collector)
}
