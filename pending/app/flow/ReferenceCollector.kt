/*
 * Collector that forwards each value to a target's function and also exposes that function as a
 * reference. Kind 0 sends ArticleList values into an ErrorChannel's channel. Any other kind passes
 * the value to x4.m_2's h. Equality and hashing go through the reference, so two collectors over
 * the same target and function compare equal.
 */
package app.flow

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector

class ReferenceCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * A new reference is built on each call, so equals and hashCode rely on the reference's own
     * value equality, not on identity.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> FunctionReferenceImpl(
                2,
                target as ErrorChannel,
                ErrorChannel::class.java,
                "send",
                "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0,
            )
            else -> AdaptedFunctionReference(
                2,
                target as x4.m_2,
                x4.m_2::class.java,
                "updateState",
                "updateState(Lcoil/compose/AsyncImagePainter\$State;)V",
                4,
            )
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as ErrorChannelImpl).channel.n(value as ArticleList)
            else -> (target as x4.m_2).h(value as x4.i)
        }
    }

    // Two collectors are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            // Kind and target are not compared directly, so any FunctionAdapter collector with an
            // equal reference matches.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
