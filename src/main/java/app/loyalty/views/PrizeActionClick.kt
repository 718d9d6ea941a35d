/*
 * A click listener written as a Kotlin function: invoking it with any view passes its fixed prize
 * item to the row's onPrizeClicked, if that is set.
 */
package app.loyalty.views

import android.view.View
import com.elmerio.models.LoyaltyProgram

/** A free product prize's row: the tap opens the prize's product through the row's callback. */
class FreeProductClickListener(private val binding: LoyaltyPrizeBinding, private val item: LoyaltyProgram.PrizeItem) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.onPrizeClicked?.invoke(item)
    }
}
