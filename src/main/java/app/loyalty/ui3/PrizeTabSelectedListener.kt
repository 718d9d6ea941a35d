/*
 * Turns a tab pick into the prize list: the tab's tag names its Prize, the holder records the
 * tab's position, and the holder's adapter receives that prize's items with the holder's words.
 */
package app.loyalty.ui3

import com.elmerio.models.LoyaltyProgram.Prize
import com.elmerio.models.LoyaltyProgram.PrizeType
import com.google.android.material.tabs.TabLayout

/**
 * The prizes' tabs of [holder] (written from its call): a chosen tab lists its prize's items, "All"
 * (the first) every prize's, and the holder keeps the tab to choose it again at the next bind.
 */
class PrizeTabSelectedListener(
    private val holder: LoyaltySectionHolder,
    private val prizes: List<Prize>,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val prize = tab?.tag as? Prize ?: return
        holder.selectedTabIndex = tab.position
        // For the All type every prize's items are joined in list order, and a null item list
        // counts as empty.
        val items = if (prize.type == PrizeType.All) prizes.flatMap { it.items.orEmpty() } else prize.items.orEmpty()
        holder.prizesAdapter.submitList(ArrayList(items), holder.languageWords)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
