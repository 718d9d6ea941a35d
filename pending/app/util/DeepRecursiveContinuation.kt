/*
 * Acts as both a DeepRecursiveScope and a Continuation. Its a method records the waiting frame and
 * value, and resumeWith clears that frame and stores the result. The coroutine context is always
 * empty.
 */
package app.util

import app.coroutines.ContinuationFrame

import kotlin.DeepRecursiveScope
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker

class DeepRecursiveContinuation(marker: DefaultConstructorMarker?) :
    DeepRecursiveScope<Unit, Any?>(marker), Continuation<Any?> {

    @JvmField
    var function: Function3<Any?, Any?, Any?, Any?>? = null

    @JvmField
    var value: Any? = null

    // Continuation waiting for the next call; cleared again when this continuation is resumed
    @JvmField
    var frame: Continuation<*>? = null

    /**
     * Null until resumeWith first runs, then holds the latest success or failure passed in.
     */
    @JvmField
    var result: Result<Any?>? = null

    override fun a(value: Unit, frame: ContinuationFrame) {
        this.frame = frame
        this.value = value
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // The frame is cleared before the result is stored, so after resuming no waiting frame
        // remains.
        frame = null
        this.result = result
    }
}
