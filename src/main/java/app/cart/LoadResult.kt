/*
 * A pass-through flow that collects its upstream straight into the collector and carries an
 * integer key alongside it.
 */
package app.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A repository load: emits what its flow emits. [key] tells the loads of one repository apart.
 */
class LoadResult<T>(private val upstream: Flow<T>, val key: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(collector)
    }
}
