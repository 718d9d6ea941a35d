/*
 * Collects the flow through xf.d0_2, given a fresh integer counter and a kind-0 CollectorAdapter
 * over the scope.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

class CollectLambda(
    val flow: Flow<Any?>,
    val scope: B.c_2,
) {
    suspend operator fun invoke() {
        val index = Ref.IntRef()
        val adapter = xf.d0_2(index, CollectorAdapter(scope, 0))
        flow.collect(adapter)
    }
}
