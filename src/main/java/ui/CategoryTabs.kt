package ui

import android.widget.TextView
import app.filters.FilterQueryBuilder
import app.filters.applyFont as setFont
import app.filters.resolveDimension
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.google.android.material.tabs.TabLayout

/*
 * The products screen's tabs of a category's children (TabStyleListener kind 2): a selected tab
 * is drawn bold in the bar's selected colour and loads its category (tab 0 the whole category),
 * without the filters of the previous one; an unselected tab goes back to the plain style.
 */

internal fun onCategoryTabSelected(c: ProductsCategoryFragment, tab: TabLayout.Tab?) {
    (tab?.customView as? TextView)?.let { t ->
        t.setFont(FontTypeface.BOLD)
        // The assistant bar colour wins when set; otherwise a colour resource is
        // resolved.
        t.setTextColor(c.appData.assistantBar?.categoryBar?.selectedItemColor?.toInt() ?: t.resolveDimension(2131099752))
        c.shouldResetFilters = true
        // Tab 0 shows the whole category, so the fragment's own itemId becomes the
        // category to load.
        if (tab?.position == 0) {
            c.categoryId = c.itemId
            // Filters are cleared before every load so the new category does not
            // inherit the previous query.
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

internal fun onCategoryTabUnselected(c: ProductsCategoryFragment, tab: TabLayout.Tab) {
    (tab!!.customView as? TextView)?.let { t ->
        t.setTextColor(c.appData.assistantBar?.categoryBar?.unselectedItemColor?.toInt() ?: t.resolveDimension(2131099815))
        t.setFont(FontTypeface.MEDIUM)
    }
}
