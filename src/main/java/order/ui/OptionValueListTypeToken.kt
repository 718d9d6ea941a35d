/*
 * Carries the full generic list type so Gson can parse lists of option values.
 */
package order.ui

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OrderProduct

class OptionValueListTypeToken : TypeToken<ArrayList<OrderProduct.Option.Value>>()
