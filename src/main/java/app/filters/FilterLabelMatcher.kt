/*
 * Predicate that matches filters whose label equals this filter's label, or null when filter is
 * null.
 */
package app.filters

import com.elmerio.models.BaseModel

class FilterLabelMatcher(val filter : BaseModel.Filter?) :
    Function1<BaseModel.Filter, Boolean> {
    override fun invoke(item: BaseModel.Filter): Boolean {
        return item.label == filter?.label
    }
}
