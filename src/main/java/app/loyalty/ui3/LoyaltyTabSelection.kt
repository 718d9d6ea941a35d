/*
 * Styles a loyalty tab row as the selection changes. A selected tab's text view turns
 * theme-coloured and bold, and the holder is told the new position; an unselected tab goes back to
 * the unselected colour and medium weight. Tabs whose custom view is not an ElmerioTextView are
 * left unstyled.
 */
package app.loyalty.ui3

import android.widget.TextView
import app.filters.FontHelper
import app.filters.resolveDimension
import app.filters.themeColor
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout
import com.elmerio.R

/**
 * The loyalty header's tabs (productdetails/ui/TabSelectionHandler's loyalty kind, whose other
 * kinds are other screens'): the chosen tab's title in the theme colour and bold, and its position
 * handed to the holder's onTabChange.
 */
class LoyaltyTabSelection(
  private val target: Any,
  private val tabLayout: TabLayout,
  @Suppress("UNUSED_PARAMETER") kind: Int,
) : TabLayout.OnTabSelectedListener {

  /**
   * target must be a LoyaltyTabsHolder or the cast throws; the position comes from
   * tabLayout.selectedTabPosition rather than from tab, so it is sent even when tab is null.
   */
  override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? ElmerioTextView)?.apply {
          setTextColor(themeColor)
          applyTypeface(FontTypeface.BOLD)
        }
        (target as LoyaltyTabsHolder).onTabChange?.invoke(tabLayout.selectedTabPosition)
  }

  override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as? ElmerioTextView)?.apply {
          setTextColor(resolveDimension(R.color.text_unselected))
          applyTypeface(FontTypeface.MEDIUM)
        }
  }

  /**
   * Reselecting the current tab changes nothing and does not notify the holder.
   */
  override fun onTabReselected(tab: TabLayout.Tab?) = Unit

  private fun TextView.applyTypeface(fontTypeface: FontTypeface) = FontHelper.applyTypeface(this, fontTypeface)
}
