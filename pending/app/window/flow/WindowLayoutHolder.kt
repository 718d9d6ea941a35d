/*
 * Groups a WindowInfoTracker and an Executor with two mutable slots, job and listener, both
 * starting null.
 */
package app.window.flow

import androidx.window.layout.WindowInfoTracker
import uf.J0_2
import widget.ViewUtils
import java.util.concurrent.Executor

internal class WindowLayoutHolder(
    val windowInfoTracker: WindowInfoTracker, val executor: Executor,
) {
    var job: J0_2? = null
    var listener: ViewUtils? = null
}
