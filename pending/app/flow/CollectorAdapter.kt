/*
 * One FlowCollector whose emit behaviour is picked by kind, casting delegate and value to the
 * types that kind expects. Kind 0 passes indexed values to two sinks, kind 2 sends events to a
 * channel, and kind 5 stores window layout info and animates a relayout. Any unknown kind stores
 * the value and aborts collection.
 */
package app.flow

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class CollectorAdapter(
    val delegate: Any,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kind 1 casts this channel to wf.v_2 when emitting.
     */
    constructor(channel: ErrorChannel) : this(channel, 1)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emitIndexedValue(value as IndexedValue<*>)
            1 -> (delegate as wf.v_2).n(value)
            2 -> sendValue(value as DataEvent)
            3 -> (delegate as wf.k_2).m(value as Unit)
            4 -> (delegate as G3.b_2).e.value = value as LoadStateInfo
            5 -> {
                val info = value as androidx.window.layout.h_2
                // If the binding's d is null, the value is dropped and no layout change happens.
                val binding = (delegate as S3.c_2).d ?: return
                val syncRunnable = binding.e as S3.j_2
                syncRunnable.y = info
                val animation: Z3.z_2 =
                    Z3.e_2().apply {
                        f = 300L
                        g = Y1.a_2.b(0.2f, 0.0f, 0.0f, 1.0f)
                    }
                Z3.D_2.a(syncRunnable, animation)
                syncRunnable.requestLayout()
            }
            6 -> (delegate as b1.v0_2).d.h((value as Number).toFloat())
            else -> {
                (delegate as Ref.ObjectRef<Any?>).element = value
                // The value stays in the reference, and the abort names this collector as its
                // owner, so a caller matching that owner can stop after this element.
                throw AbortFlowException(this)
            }
        }
    }

    /**
     * A closed channel is not an error here: the event is lost and collection goes on.
     */
    suspend fun sendValue(value: DataEvent) {
        try {
            (delegate as ErrorChannelImpl).channel.n(value)
        } catch (e: ClosedSendChannelException) {
            // The channel is already closed; the event is dropped.
        }
    }

    /**
     * The value goes to the f collector first and only then to e's L, so a failure in the first
     * emit skips the second.
     */
    suspend fun emitIndexedValue(value: IndexedValue<*>) {
        (((delegate as B.c_2).f) as xf.l0_2).emit(value)
        (((delegate as B.c_2).e) as D0.D_2).L(value)
    }
}
