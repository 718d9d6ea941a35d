/*
 * Keeps the details row's two tabs in step with its two containers. Selecting a tab makes its
 * custom title view theme-coloured and bold. It then shows or hides the target's containerDetails
 * and commentsContainer by comparing the tab's tag with the target's detailsTabTag and
 * commentsTabTag. Unselecting returns the title to the unselected colour and medium weight. Only
 * custom views that are ElmerioTextView are restyled.
 */
package app.productdetails.ui

import android.view.View
import app.filters.resolveDimension
import app.filters.themeColor
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout
import extensions.applyTypeface
import com.elmerio.R

/**
 * The details row's tabs (productdetails/ui/TabSelectionHandler's product kind, whose other kinds
 * are other screens'): the chosen tab's title in the theme colour and bold, and the container of
 * its tag shown.
 */
class ProductDetailsTabSelection(
  private val target: Any,
  private val tabLayout: TabLayout,
  @Suppress("UNUSED_PARAMETER") kind: Int,
) : TabLayout.OnTabSelectedListener {

  /**
   * With a null tab the title styling is skipped, and both container checks compare a null tag.
   */
  override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? ElmerioTextView)?.setTextColor(themeColor)
        (tab?.customView as? ElmerioTextView)?.applyTypeface(FontTypeface.BOLD)
        // Smart-casts target for the rest of this branch; a kind of 0 with any other owner throws
        // ClassCastException.
        target as ProductDetailsViewHolder
        // Each container is hidden only when the other tab's tag matches, so a tab whose tag
        // matches neither shows both containers.
        target.binding.containerDetails.visibility =
          if (tab?.tag == target.commentsTabTag) View.GONE else View.VISIBLE
        target.binding.commentsContainer.visibility =
          if (tab?.tag == target.detailsTabTag) View.GONE else View.VISIBLE
  }

  // R.color.text_unselected is the color resource used for unselected tab text.
  override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as? ElmerioTextView)?.setTextColor(tabLayout.resolveDimension(R.color.text_unselected))
        (tab.customView as? ElmerioTextView)?.applyTypeface(FontTypeface.MEDIUM)
  }

  /**
   * Reselecting a tab changes nothing.
   */
  override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
