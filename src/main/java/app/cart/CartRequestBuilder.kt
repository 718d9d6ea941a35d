/*
 * Wraps an upstream flow so that each collection sends its values through an OfferCollector, built
 * with this repository and kind, before they reach the collector.
 */
package app.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream]'s answers passed on through OfferCollector of [kind]: 0 a cart (its line count kept),
 * any other an offers list (free products filled in).
 */
class CartRequestBuilder(private val upstream: Flow<Any?>, private val owner: CartRepository, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(OfferCollector(collector, owner, kind))
    }
}
