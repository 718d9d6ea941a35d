/*
 * Shows the whole program in one LoyaltySectionHolder row, bound with span 1, and wires only the
 * prize callbacks. The lateinit loyaltyProgram must be set before the first bind, or reading it
 * throws.
 */
package app.loyalty.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoyaltySectionBinding
import app.loyalty.ui3.LoyaltySectionHolder
import com.elmerio.models.LoyaltyProgram

class LoyaltyPointsAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var loyaltyProgram: LoyaltyProgram

    /**
     * Typed on PrizeItem and handed to the holder as its prize-click callback.
     */
    var onPointsClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onActionClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoyaltySectionHolder(
            LoyaltySectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltySectionHolder).apply {
            // Copied into the holder on each bind; the holder's point callbacks are never set
            // here.
            this.onPrizeAction = onActionClicked
            this.onPrizeClick = onPointsClicked
            // The second argument is fixed at 1 instead of coming from a span setting.
            bind(loyaltyProgram, 1)
        }

    }

}
