package app.window.flow

import android.app.Activity
import cart.CartLayoutBlock
import app.flow.CollectorAdapter
import uf.G_2
import xf.m0_2

internal class WindowLayoutCollector(
    private val layoutHolder: WindowLayoutHolder,
    private val activity: Activity,
) : suspend (G_2) -> Unit {

    override suspend fun invoke(scope: G_2) {
        // The flow is created per activity and collected within the given scope until that scope
        // ends.
        val layoutInfo = layoutHolder.windowInfoTracker.windowLayoutInfo(activity)
        // the trailing numbers pick the variant of the shared flow and collector classes
        m0_2.k(CartLayoutBlock(layoutInfo, layoutHolder, 1))
            .collect(CollectorAdapter(layoutHolder, 5))
    }

}
