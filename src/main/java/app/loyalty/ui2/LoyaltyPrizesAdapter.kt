/*
 * Binds prize items into rows built in code, filling each row's label from its key, its cost text,
 * the styled action button and its click handlers. submitList replaces the whole list and redraws
 * every row. Callbacks set on the adapter are copied into each row's binding on bind.
 */
package app.loyalty.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.language.getWord
import app.clicklisteners.ClickDispatcher
import app.filters.DimensionUnit
import app.filters.ViewFactory
import app.filters.applyDimension
import app.filters.themeColor
import app.filters.lightenColor
import app.filters.setOnClick
import app.loyalty.views.FreeProductClickListener
import app.loyalty.views.LoyaltyPrizeBinding
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

class LoyaltyPrizesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy: submitList copies elements in, so later changes to the caller's list
     * do not show.
     */
    private val items = ArrayList<LoyaltyProgram.PrizeItem>()
    var onPrizeClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeActionClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    /**
     * Clears, refills and then notifies, so the rows never see a partly replaced list.
     */
    fun submitList(list: ArrayList<LoyaltyProgram.PrizeItem>, languageWords: LanguageWords) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row view is constructed from the parent's context rather than inflated from a
        // layout.
        return LoyaltyPrizeViewHolder(LoyaltyPrizeBinding(parent.context))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // Equal prize ids give equal item ids.
        return items[position].id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyPrizeViewHolder).apply {
            binding.prizeBinding.prizeItem = items[position]
            // Each key picks its own word, and a null key leaves the footer empty.
            binding.prizeBinding.footerView.text = when (items[position].key) {
                LoyaltyProgram.Key.FreeShipping ->
                    binding.languageWords.getWord("free_shipping")

                LoyaltyProgram.Key.FreeProduct -> binding.languageWords.getWord("free_product")

                LoyaltyProgram.Key.CouponDiscount -> binding.languageWords.getWord("coupon_discount")

                null -> {
                    ""
                }
            }
            // For example, a costPoints of 500 gives "500 " followed by the word for "point".
            binding.prizeBinding.priceView.title =
                "${items[position].costPoints} ${
                    binding.languageWords.getWord(
                        "point"
                    )
                }"
            // The dispatcher gets 17, the row binding and this row's prize.
            binding.prizeBinding.btnAction.setOnClickListener(ClickDispatcher(17, binding, items[position]))

            // An 8 dp rounded background in the theme color lightened by 0.9, with the label drawn
            // in the unlightened theme color.
            binding.prizeBinding.btnAction.background = ViewFactory.createGradientDrawable(
                0,
                0,
                applyDimension(8f, DimensionUnit.DP),
                lightenColor(0.9f, themeColor)
            )
            // Joins the "show" element and the "bonus" word with a space.
            binding.prizeBinding.tvAction.text =
                "${binding.languageWords.common.elements["show"]} ${binding.languageWords.getWord("bonus")}"
            binding.prizeBinding.tvAction.setTextColor(themeColor)

            // Copied on every bind, so callbacks assigned later reach each row when it is next
            // bound.
            binding.onPrizeClicked = onPrizeClicked
            binding.onPrizeActionClicked = onPrizeActionClicked
            // Only free-product prizes get a root click listener; other rows have it cleared.
            if (items[position].key == LoyaltyProgram.Key.FreeProduct){
                binding.prizeBinding.root.setOnClick(FreeProductClickListener(binding, items[position]))
            } else {
                // Clearing is needed because holders are recycled: a view that last showed a free
                // product would otherwise keep its listener.
                binding.prizeBinding.root.setOnClickListener(null)
            }


        }

    }
}
