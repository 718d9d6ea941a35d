/*
 * Invoking it selects the stored values at position 0 through
 * FilterQueryBuilder.selectFilterValue, then empties both price fields of the holder, in that
 * order.
 */
package filterlist

import app.filters.FilterQueryBuilder
import com.elmerio.models.BaseModel

import kotlin.jvm.internal.Lambda

class ClearPriceFilterLambda(
    val filter: BaseModel.Filter,
    val values: BaseModel.Filter.Values,
    val callback: (BaseModel.Filter) -> Unit,
    val holder: PriceFilterViewHolder
) : Lambda<Unit>(0), () -> Unit {
    public override fun invoke() {
        run {
            FilterQueryBuilder.selectFilterValue(filter, values, 0, callback)
            holder.binding.etPriceTo.setText("")
            holder.binding.etPriceFrom.setText("")
        }
    }
}
