/*
 * Suspends while trigger animates a scroll by the amount seconds; the scope goes unused.
 */
package app.ui.lambdas

import tasks.TaskScope

class ExecuteCCoroutine(val trigger: ScrollSemanticState, val seconds: Float) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        trigger.animateScrollBy(seconds)
    }
}
