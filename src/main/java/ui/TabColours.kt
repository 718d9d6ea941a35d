package ui

import androidx.core.content.ContextCompat
import app.filters.themeColor
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout

/*
 * A tab bar's tabs drawn in the theme's colour when selected (TabStyleListener kind 0, moved here
 * from pending/ui/TabStyleListener.kt, which calls these for that kind).
 */

internal fun onColouredTabSelected(tab: TabLayout.Tab?) {
    (tab?.customView as? ElmerioTextView)?.setTextColor(themeColor)
}

internal fun onColouredTabUnselected(target: TabLayout, tab: TabLayout.Tab?) {
    (tab!!.customView as? ElmerioTextView)?.setTextColor(ContextCompat.getColor(target.context, 2131099795))
}

/** The listener of kind 0 for the size guide sheet's tabs. */
class TabColourListener(private val target: TabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) = onColouredTabSelected(tab)

    override fun onTabUnselected(tab: TabLayout.Tab?) = onColouredTabUnselected(target, tab)

    override fun onTabReselected(tab: TabLayout.Tab?) = onColouredTabSelected(tab)
}
