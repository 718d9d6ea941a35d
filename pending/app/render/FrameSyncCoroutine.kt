/*
 * Loops forever, suspending until recomposer.v() holds, then, when Recomposer.q(recomposer) is
 * true, passes one FrameTask to frameWorker.withFrame and drains the pairs queued in recomposer.k
 * and recomposer.l. The seven collections are created once per invocation and handed to every
 * FrameTask, so all frames reuse them. Each access to the recomposer's queues happens under the
 * lock on recomposer.b.
 */
package app.render

import app.identity.IdentitySet
import app.util.ListUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameSyncCoroutine(val recomposer: Recomposer) {
    suspend operator fun invoke(scope: CoroutineScope, frameWorker: FrameClock): Unit {
        // Created once before the loop and shared with each FrameTask, so every frame refills the
        // same collections.
        val toRecompose: MutableList<ComposableHost> = mutableListOf<ComposableHost>()
        val scopesToDraw: MutableList<Any?> = mutableListOf<Any?>()
        val changedInstances: MutableList<Any?> = mutableListOf<Any?>()
        val invalidItems: MutableSet<Any?> = mutableSetOf()
        val invalidRecompositionScopes: MutableSet<Any?> = mutableSetOf()
        val changedItems: IdentitySet = IdentitySet()
        val prepareGroup: IdentitySet = IdentitySet()

        while (true) {
            synchronized(recomposer.b) {}

            // Suspend until work is scheduled; the continuation is resumed outside the lock.
            if (!recomposer.v()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val ready = synchronized(recomposer.b) {
                        // Checked again under the lock so a change after the unlocked check is not
                        // lost; if still false, the continuation is parked in recomposer.o and the
                        // coroutine stays suspended until that continuation is resumed.
                        if (recomposer.v()) {
                            continuation
                        } else {
                            recomposer.o = continuation
                            null
                        }
                    }
                    ready?.resume(Unit)
                }
            }

            if (Recomposer.q(recomposer)) {
                frameWorker.withFrame(
                    FrameTask(
                        recomposer,
                        changedItems,
                        prepareGroup,
                        toRecompose,
                        scopesToDraw,
                        invalidItems,
                        changedInstances,
                        invalidRecompositionScopes
                    )
                )

                for ((host, state) in synchronized) {
                }
            }
        }
    }

    /**
     * Each read takes the lock, turns the lists in recomposer.k into one list, pairs each element
     * with its value in recomposer.l, or null when absent, then empties both maps, so a second
     * read returns nothing new.
     */
    private val synchronized: List<Pair<ComposableHost, Any?>>
        get() {
            return synchronized(recomposer.b) {
                if (recomposer.k.isEmpty()) {
                    emptyList()
                } else {
                    val references = ListUtils.flatten(recomposer.k.values)
                    recomposer.k.clear()
                    val pairs = ArrayList<Pair<ComposableHost, Any?>>(references.size)
                    for (reference in references) {
                        val toCompose = reference as ComposableHost
                        val state = recomposer.l[toCompose]
                        pairs.add(Pair<ComposableHost, Any?>(toCompose, state))
                    }
                    recomposer.l.clear()
                    pairs
                }
            }
        }

    companion object {
        /**
         * Clears output first, then under the lock moves recomposer.j's elements into it in order
         * and empties j, so each queued host is taken once.
         */
        fun moveQueuedWork(
            output: MutableList<ComposableHost>,
            recomposer: Recomposer
        ) {
            output.clear()
            synchronized(recomposer.b) {
                val size: Int = recomposer.j.size
                for (index in 0 until size) {
                    val host: ComposableHost = recomposer.j[index] as ComposableHost
                    output.add(host)
                }
                recomposer.j.clear()
            }
        }

        /**
         * Empties all seven given collections, leaving them ready for reuse.
         */
        fun clearAll(
            t: MutableList<ComposableHost>,
            prepareList: MutableList<Any?>,
            list: MutableList<Any?>,
            layerLists: MutableSet<Any?>,
            layerMap: MutableSet<Any?>,
            mapping: IdentitySet,
            previous: IdentitySet
        ) {
            t.clear()
            prepareList.clear()
            list.clear()
            layerLists.clear()
            layerMap.clear()
            mapping.clear()
            previous.clear()
        }
    }
}
