/*
 * Binds a loyalty program into one RecyclerView row that shows a points list when the top-level
 * tab index is 0 and a prizes list for any other index. For prizes, a single prize's items go
 * straight to the adapter. Several prizes get a tab strip built on the first bind, led by an All
 * prize and driven by a PrizeTabSelectedListener, and later binds only reselect selectedTabIndex.
 * Holder callbacks are copied into the adapters during bind.
 */
package app.loyalty.ui3

import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.language.getWord as translate
import app.databinding.LoyaltySectionBinding
import app.decorations.SpacingItemDecoration
import app.filters.dpToPixels
import app.language.getWord
import app.loyalty.ui2.LoyaltyPointsAdapter
import app.loyalty.ui2.LoyaltyPrizesAdapter
import app.storage.LanguageWordsLoader
import app.views.ViewBuilders
import app.loyalty.ui.createTabView
import app.loyalty.ui.tbPrizes
import app.loyalty.ui.tvSectionTitle
import com.google.android.material.tabs.TabLayout
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.LoyaltyProgram.Point
import com.elmerio.models.LoyaltyProgram.Prize
import com.elmerio.models.LoyaltyProgram.PrizeType

@Suppress("DEPRECATION")
class LoyaltySectionHolder(val binding: LoyaltySectionBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Must stay above defaultPrize, because Kotlin runs property initializers in declaration order
     * and defaultPrize's title reads these words.
     */
    val languageWords = LanguageWordsLoader(binding.root.context, 1).load()
    private val pointsAdapter = LoyaltyPointsAdapter()
    val prizesAdapter = LoyaltyPrizesAdapter()

    /** Prize tab to reselect when the tabs have already been created. */
    var selectedTabIndex = 0

    /** A stable "All" prize used as the first tab in the prizes tablayout. */
    private val defaultPrize = Prize(
        id = -1,
        title = languageWords.getWord("all"),
        type = PrizeType.All,
    )

    /**
     * These four are copied into the adapters inside bind, so a change made after bind reaches the
     * adapters only on the next bind.
     */
    var onPointClick: ((Point) -> Unit)? = null
    var onPointAction: ((Point) -> Unit)? = null
    var onPrizeClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeAction: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    init {
        // Added once in init, since adding it in bind would stack another decoration each time a
        // recycled holder is rebound.
        val spacing = 6f.dpToPixels
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                0,
                spacing,
                spacing,
            )
        )
    }

    fun bind(loyaltyProgram: LoyaltyProgram, currentTabIndex: Int) {
        when (currentTabIndex) {
            0 -> {
                binding.recyclerView.adapter = pointsAdapter
                binding.description =
                    languageWords.translate("complete_tasks_desc")
                binding.tvSectionTitle.isVisible = true
                binding.tbPrizes.isVisible = false
                // When points is null, the points adapter is still installed but keeps whatever
                // items it last held.
                loyaltyProgram.points?.let { points ->
                    pointsAdapter.apply {
                        onPointClick = this@LoyaltySectionHolder.onPointClick
                        onPointAction = this@LoyaltySectionHolder.onPointAction
                        items.clear()
                        items.addAll(points)
                        notifyDataSetChanged()
                    }
                }
            }

            else -> {
                binding.tvSectionTitle.isVisible = false
                binding.recyclerView.adapter = prizesAdapter
                val prizes = loyaltyProgram.prizes
                if (prizes != null) {
                    if (prizes.isNotEmpty()) {
                        // With exactly one prize, no tabs are shown and that prize's items go
                        // straight to the list.
                        if (prizes.size > 1) {
                            binding.tbPrizes.isVisible = true
                            // A tab count of 0 marks the first bind for this holder, so the
                            // listener and tabs are added only once, and the listener keeps the
                            // prizes list from that bind.
                            if (binding.tbPrizes.tabCount == 0) {
                                binding.tbPrizes.addOnTabSelectedListener(PrizeTabSelectedListener(this, prizes))
                                // Keep a single "All" prize and put it first
                                prizes.removeIf { it.id == defaultPrize.id }
                                // The program's own prizes list is changed in place, so [A, B]
                                // becomes [All, A, B], and the removeIf keeps All from appearing
                                // twice.
                                prizes.add(0, defaultPrize)
                                // A prize with a null title gets no tab, so tab positions can
                                // differ from list positions.
                                loyaltyProgram.prizes?.createTabLayoutItems(binding.tbPrizes)
                                ViewBuilders.setTabSpacing(binding.tbPrizes, -10)
                            } else {
                                // Posting with zero delay runs the reselection on a later turn of
                                // the main looper, after bind has returned.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    binding.tbPrizes.selectTab(
                                        binding.tbPrizes.getTabAt(
                                            selectedTabIndex
                                        )
                                    )
                                }, 0)
                            }
                        } else {
                            binding.tbPrizes.isVisible = false
                            val prize = prizes[0]
                            prizesAdapter.submitList(ArrayList(prize.items ?: arrayListOf()), languageWords)
                        }
                    } else {
                        binding.tbPrizes.isVisible = false
                    }
                } else {
                    binding.tbPrizes.isVisible = false
                }

                loyaltyProgram.prizes?.let {
                    prizesAdapter.apply {
                        onPrizeActionClicked = this@LoyaltySectionHolder.onPrizeAction
                        onPrizeClicked = this@LoyaltySectionHolder.onPrizeClick
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Adds one custom tab per titled prize and tags each tab with its prize, so the prize can
         * be read back from a selected tab.
         */
        private fun List<Prize>.createTabLayoutItems(
            tabLayout: TabLayout,
        ) = this.forEach { prize ->
            prize.title?.let {
                val newTabButton = ViewBuilders.createTabView(
                    tabLayout.context,
                    it,
                    prize.getIcon(),
                )

                val tab = tabLayout.newTab().apply {
                    customView = newTabButton
                    tag = prize
                }
                tabLayout.addTab(tab)
            }
        }

        /**
         * The when has no else branch, so it compiles only while these four branches cover every
         * PrizeType.
         */
        private fun Prize.getIcon(): String = when (type) {
            PrizeType.FreeShipping -> "\uf231"
            PrizeType.CouponDiscount -> "\uefe6"
            PrizeType.FreeProduct -> "\uf120"
            PrizeType.All -> "\uea42"
        }
    }
}
