package app.cart

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseListModel
import com.elmerio.models.QuateTra

/**
 * Type token for deserializing a list response of QuateTra items.
 */
class QuateTraListTypeToken : TypeToken<ResponseListModel<QuateTra>?>()
