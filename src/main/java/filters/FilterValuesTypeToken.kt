package filters

import com.elmerio.models.BaseModel
import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken capturing the generic type List<BaseModel.Filter.Values> for deserialization.
 */
class FilterValuesTypeToken : TypeToken<List<BaseModel.Filter.Values>>() {
}
