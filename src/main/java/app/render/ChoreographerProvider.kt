/*
 * Returns Choreographer.getInstance(), the calling thread's choreographer; the given scope is
 * never read.
 */
package app.render

import android.view.Choreographer
import kotlinx.coroutines.CoroutineScope

class ChoreographerProvider {
    suspend operator fun invoke(context: CoroutineScope): Choreographer {
        return Choreographer.getInstance();
    }
}
