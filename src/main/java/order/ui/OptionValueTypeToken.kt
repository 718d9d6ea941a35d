/*
 * Carries the option value type so Gson can parse a single selected value.
 */
package order.ui

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderProduct

class OptionValueTypeToken : TypeToken<OrderProduct.Option.Value>()
