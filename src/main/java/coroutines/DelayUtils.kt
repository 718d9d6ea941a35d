/*
 * Suspends the calling coroutine for timeMillis without blocking its thread.
 */
package coroutines

/** The waits of the screens' coroutines (the scanner's start). */
object DelayUtils {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
