/*
 * Runs the same step as PriceFilterApplyTask: at run time it takes both price fields from the
 * binding and passes them with holder, filter and callback to
 * PriceFilterViewHolder.applyPriceFilter.
 */
package filterlist

import app.databinding.PriceFilterBinding
import com.elmerio.models.BaseModel
import com.elmerio.views.widgets.ElmerioEditText

class PriceFilterRetryTask(
    val filterList: PriceFilterViewHolder,
    val filter: BaseModel.Filter,
    val binding: PriceFilterBinding,
    val callback: (BaseModel.Filter) -> Unit,
) : Runnable {
    public override fun run() {
        val etPriceTo: ElmerioEditText = binding.etPriceTo
        val etPriceFrom: ElmerioEditText = binding.etPriceFrom
        PriceFilterViewHolder.applyPriceFilter(filterList, filter, etPriceTo, etPriceFrom, callback)
    }
}
