package ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.LoyaltyPrizeDetailsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import app.filters.FilterQueryBuilder
import app.filters.themeColor
import app.filters.resolveDimension
import filters.setFont
import ui.onCategoryTabSelected
import ui.onCategoryTabUnselected

// kind picks the target: 0 a TabLayout, 1 a ViewPager, 2 a ProductsCategoryFragment, else a LoyaltyPrizeDetailsFragment
class TabStyleListener(private val target: Any,private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> onColouredTabSelected(tab)
            1 -> {
                (target as ViewPager).currentItem = tab!!.position
            }
            2 -> onCategoryTabSelected(target as ProductsCategoryFragment, tab)
            else -> {
                val f = target as LoyaltyPrizeDetailsFragment
                tab?.customView?.findViewById<ElmerioTextWithIconView>(2131363853)?.let { i ->
                    i.titleColor = themeColor
                    // Tab 0 shows the included-terms icon and adapter; every other tab shows the
                    // excluded ones.
                    i.icon = if((tab?.position ?: 0) == 0) "\ueb7b" else "\ueb98"
                    i.iconColor = themeColor
                }
                // Swapping the adapter on the same list avoids rebuilding the view when tabs
                // change.
                f.binding?.termsList?.adapter = if (tab?.position == 0) f.includedAdapter else f.excludedAdapter
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> onColouredTabUnselected(target as TabLayout, tab)
            // A ViewPager target needs no restyling when a tab loses selection.
            1 -> {
            }
            2 -> onCategoryTabUnselected(target as ProductsCategoryFragment, tab!!)
            else -> {
                tab!!.customView?.findViewById<ElmerioTextWithIconView>(2131363853)?.let { i ->
                    i.icon = if (tab.position == 0) "\ueb7b" else "\ueb98"
                    // Unselected title and icon share one resource colour, undoing the theme
                    // colour applied on selection.
                    i.iconColor = i.resolveDimension(2131099815)
                    i.titleColor = i.resolveDimension(2131099815)
                }
            }
        }
    }

    /**
     * Only the TabLayout target reapplies the theme colour; reselecting other kinds does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> onColouredTabSelected(tab)
        }
    }
}
