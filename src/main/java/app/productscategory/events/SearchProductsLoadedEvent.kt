/*
 * Parcelable event carrying search results and their filters; the filters may be null, but the
 * product list may not.
 */
package app.productscategory.events

import app.base.parcel.BaseEvent
import com.elmerio.models.BaseModel
import com.elmerio.models.Product
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
data class SearchProductsLoadedEvent(val products: ArrayList<Product>, val filters: ArrayList<BaseModel.Filter>?): BaseEvent()
