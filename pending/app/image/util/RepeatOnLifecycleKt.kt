package app.image.util

import androidx.lifecycle.q_2
import androidx.lifecycle.r_2
import androidx.lifecycle.z_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until this lifecycle has reached at least [q_2.STARTED].
 * The temporary observer is always removed again, also when the wait is cancelled.
 */
suspend fun r_2.repeatOnLifecycle() {
    if (b().a(q_2.STARTED)) {
        return
    }
    var observer: z_2? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = ResumeOnStartObserver(continuation)
            // Recorded before a() registers it, so the finally block can remove the observer
            // whether the wait resumes or is cancelled.
            observer = startObserver
            a(startObserver)
        }
    } finally {
        observer?.let { c(it) }
    }
}
