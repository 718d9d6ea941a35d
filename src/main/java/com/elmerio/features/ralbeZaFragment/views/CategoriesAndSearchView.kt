/*
 * A scrollable TabLayout whose tabs are rebuilt from categoriesList and whose user selections are
 * forwarded as positions. The isSettingTabs flag is raised around the rebuild, so removing and
 * re-adding tabs never reaches onTabSelected.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.elmerio.models.StoreCategory
import com.google.android.material.tabs.TabLayout

/**
 * The category tabs of the search toolbar (the assistant bar of the Category type): one
 * scrollable tab per category of [categoriesList], named by the category, the home tab first.
 * Selecting a tab hands its position to [onTabSelected].
 */
open class CategoriesAndSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    /** Called with the position of the tab the user selects. */
    var onTabSelected: ((Int) -> Unit)? = null

    /**
     * The categories shown as tabs; setting it rebuilds the tabs, keeping the selected position.
     * The bar shows only while it has tabs.
     */
    var categoriesList: ArrayList<StoreCategory>? = null
        set(value) {
            // ArrayList equality compares elements, so an equal list skips the rebuild entirely.
            if (field == value) return
            field = value
            // The position is read before removeAllTabs clears it. For example, 2 reselects the
            // third tab if the new list has one; otherwise getTabAt returns null and nothing is
            // selected.
            val selected = selectedTabPosition
            isSettingTabs = true
            removeAllTabs()
            value?.forEach { addTab(newTab().setText(it.name.orEmpty()), false) }
            // A position of -1 (no tab selected) becomes 0, the first tab.
            getTabAt(selected.coerceAtLeast(0))?.select()
            isSettingTabs = false
            isVisible = !value.isNullOrEmpty()
        }

    /** True while the tabs are rebuilt, so the rebuild does not count as the user's choice. */
    private var isSettingTabs = false

    init {
        tabMode = MODE_SCROLLABLE
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                if (!isSettingTabs) onTabSelected?.invoke(tab.position)
            }

            override fun onTabUnselected(tab: Tab) = Unit
            override fun onTabReselected(tab: Tab) = Unit
        })
    }
}
