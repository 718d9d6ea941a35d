/*
 * Row holder for a FilterChoiceBinding, with a callback that stays null until set and takes a
 * nullable filter.
 */
package filterlist

import app.databinding.FilterChoiceBinding
import com.elmerio.models.BaseModel

import androidx.recyclerview.widget.RecyclerView

class FilterChoiceViewHolder(val binding: FilterChoiceBinding) : RecyclerView.ViewHolder(binding.root) {
    var callback: ((BaseModel.Filter?) -> kotlin.Unit)? = null
}
