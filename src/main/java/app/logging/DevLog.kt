/*
 * Sends a recovered failure to logcat as a warning and to Sentry, where the event is tagged with
 * the given level.
 */
package app.logging

import android.util.Log
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Reports a failure that the app recovers from: to logcat, and to Sentry at the given level.
 */
object DevLog {
    private const val TAG = "DevLog"

    fun report(level: SentryLevel, throwable: Throwable) {
        // The Sentry level is written into the log text, since logcat always receives it at
        // warning priority.
        Log.w(TAG, "[$level] ${throwable.message}", throwable)
        Sentry.captureException(throwable) { scope -> scope.level = level }
    }
}
