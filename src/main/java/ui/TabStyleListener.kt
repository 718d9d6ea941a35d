/*
 * Restyles tabs as they gain or lose selection and acts on the choice, with kind deciding how
 * target is cast and used. Kind 0 colors labels only, kind 1 moves a ViewPager, kind 2 restyles
 * category labels and reloads products, and any other kind restyles an icon title and swaps a
 * terms list adapter. target must have the type its kind expects, since every cast of it is
 * unchecked.
 */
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
import app.filters.applyFont as setFont
import com.elmerio.R

// kind picks the target: 0 a TabLayout, 1 a ViewPager, 2 a ProductsCategoryFragment, else a LoyaltyPrizeDetailsFragment
class TabStyleListener(private val target: Any,private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                (tab?.customView as? ElmerioTextView)?.setTextColor(themeColor)
            }
            // tab!! throws on a null tab here, unlike the null-safe branches beside it.
            1 -> {
                (target as ViewPager).currentItem = tab!!.position
            }
            // Everything in this branch, product reload included, runs only when the tab's custom
            // view is a TextView.
            2 -> {
                (tab?.customView as? TextView)?.let { t ->
                    val c = target as ProductsCategoryFragment
                    t.setFont(FontTypeface.BOLD)
                    // The category bar's selected color from app data wins; without it
                    // t.resolveDimension(R.color.text_primary) is used.
                    t.setTextColor(c.appData.assistantBar?.categoryBar?.selectedItemColor?.toInt() ?: t.resolveDimension(R.color.text_primary))
                    c.shouldResetFilters = true
                    // Position 0 reloads with the fragment's own itemId; other positions use the
                    // numId of the StoreCategory in the tab's tag, and a tab without one is only
                    // restyled.
                    if (tab?.position == 0) {
                        c.categoryId = c.itemId
                        // Both paths replace the shared queryParams with an empty map and null
                        // selectedFilters before loadProducts, so the reload carries no earlier
                        // filters.
                        FilterQueryBuilder.queryParams = LinkedHashMap()
                        c.selectedFilters = null
                        c.loadProducts()
                    } else {
                        (tab?.tag as? StoreCategory)?.let { category ->
                            c.categoryId = category.numId?.toString()
                            FilterQueryBuilder.queryParams = LinkedHashMap()
                            c.selectedFilters = null
                            c.loadProducts()
                        }
                    }
                }
            }
            else -> {
                // This cast runs before any check on tab, so a wrong target throws even when tab
                // is null.
                val f = target as LoyaltyPrizeDetailsFragment
                tab?.customView?.findViewById<ElmerioTextWithIconView>(R.id.view_7f0a080d)?.let { i ->
                    i.setTitleColor(themeColor)
                    // A null tab counts as position 0 when picking the icon.
                    i.setIcon(if((tab?.position ?: 0) == 0) "\ueb7b" else "\ueb98")
                    i.setIconColor(themeColor)
                }
                // Position 0 shows includedAdapter; any other position, and a null tab since null
                // == 0 is false, shows excludedAdapter.
                f.binding?.termsList?.adapter = if (tab?.position == 0) f.includedAdapter else f.excludedAdapter
            }
        }
    }

    /**
     * Kinds 0 and 2 and the default branch dereference tab with !!, so a null tab throws for them.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                (tab!!.customView as? ElmerioTextView)?.setTextColor(ContextCompat.getColor((target as TabLayout).context, R.color.text_secondary))
            }
            // Kind 1 has nothing to undo when a tab loses selection.
            1 -> {
            }
            2 -> {
                (tab!!.customView as? TextView)?.let { t ->
                    val c = target as ProductsCategoryFragment
                    // Falls back to text_unselected when app data gives no unselected color, and
                    // the font drops from BOLD to MEDIUM.
                    t.setTextColor(c.appData.assistantBar?.categoryBar?.unselectedItemColor?.toInt() ?: t.resolveDimension(R.color.text_unselected))
                    t.setFont(FontTypeface.MEDIUM)
                }
            }
            else -> {
                // The terms adapter is left as is; only icon and title colors reset to
                // text_unselected.
                tab!!.customView?.findViewById<ElmerioTextWithIconView>(R.id.view_7f0a080d)?.let { i ->
                    i.setIcon(if (tab.position == 0) "\ueb7b" else "\ueb98")
                    i.setIconColor(i.resolveDimension(R.color.text_unselected))
                    i.setTitleColor(i.resolveDimension(R.color.text_unselected))
                }
            }
        }
    }

    /**
     * Only kind 0 reacts to reselection, reapplying themeColor; kind 2 does not reload on a repeat
     * tap.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                (tab?.customView as? ElmerioTextView)?.setTextColor(themeColor)
            }
        }
    }
}
