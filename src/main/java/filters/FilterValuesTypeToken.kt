package filters

import com.elmerio.models.BaseModel

/**
 * The generic argument keeps the element type, so the list of filter values can be read back at
 * runtime.
 */
class FilterValuesTypeToken : m8.a_2<List<BaseModel.Filter.Values>>() {
}
