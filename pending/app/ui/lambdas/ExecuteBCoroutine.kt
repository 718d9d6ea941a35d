/*
 * Suspends until trigger has scrolled to item index seconds; the scope goes unused.
 */
package app.ui.lambdas

import tasks.TaskScope

class ExecuteBCoroutine(val trigger: ScrollSemanticState, val seconds: Int) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        trigger.scrollToItem(seconds)
    }
}
