/*
 * Invoking it passes the stored filter, values and callback to
 * FilterQueryBuilder.selectFilterValue with position 0.
 */
package filterlist

import app.filters.FilterQueryBuilder
import com.elmerio.models.BaseModel

import kotlin.jvm.internal.Lambda

class ApplyFilterLambda(
    val filter: BaseModel.Filter,
    val values: BaseModel.Filter.Values,
    val callback: (BaseModel.Filter) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    public override fun invoke() {
        run {
            FilterQueryBuilder.selectFilterValue(filter, values, 0, callback)
        }
    }
}
