/*
 * Wraps the throwable in an event so its level can be set before it is sent.
 */
package logging

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel

/** Reports a handled error to Sentry at the given level. */
fun logError(throwable: Throwable, level: SentryLevel) {
    val event = SentryEvent(throwable)
    event.level = level
    Sentry.captureEvent(event)
}
