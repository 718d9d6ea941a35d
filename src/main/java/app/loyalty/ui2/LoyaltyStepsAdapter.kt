/*
 * Lists condition and step rows from items, binding each through the imported bind extension with
 * a flag that marks the last row. Items is a public list the caller fills directly, and nothing
 * here notifies the adapter of changes.
 */
package app.loyalty.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.views.LoyaltyStepBinding as LoyaltyStepItemBinding
import app.loyalty.ui2.LoyaltyStepViewHolder as LoyaltyStepHolder
import app.loyalty.views.bind
import com.elmerio.models.LoyaltyProgram

class LoyaltyStepsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed Any, but each element is read as CombinedConditionsAndSteps when bound.
     */
    val items = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LoyaltyStepItemBinding.inflate(inflater, parent, false)
        return LoyaltyStepHolder(binding)
    }

    override fun getItemCount() = items.size


    /**
     * Only the final row gets true: with 3 items, position 2 does and positions 0 and 1 do not.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyStepHolder).bind(
            items[position] as LoyaltyProgram.CombinedConditionsAndSteps,
            position == (items.size - 1)
        )
    }

}
