package app.loyalty.views

import android.view.View
import com.elmerio.models.LoyaltyProgram

/** A prize row's action button (clicklisteners/ClickDispatcher kind 17): the row's prize to its action callback. */
class PrizeActionClick(private val target: LoyaltyPrizeBinding, private val argument: LoyaltyProgram.PrizeItem) : View.OnClickListener {
    override fun onClick(view: View) {
                val holder = target as LoyaltyPrizeBinding
                val it = argument as LoyaltyProgram.PrizeItem
                holder.argLoyaltyPrizeClick?.invoke(it)
    }
}

/** A free product prize's row: the tap opens the prize's product through the row's callback. */
class FreeProductClickListener(private val binding: LoyaltyPrizeBinding, private val item: LoyaltyProgram.PrizeItem) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.onPrizeClicked?.invoke(item)
    }
}
