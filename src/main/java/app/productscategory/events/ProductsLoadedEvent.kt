/*
 * Parcelable event carrying a loaded ProductsCategory; @Parcelize generates its Parcel code.
 */
package app.productscategory.events

import app.base.parcel.BaseEvent
import com.elmerio.models.ProductsCategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductsLoadedEvent(val productsCategory: ProductsCategory): BaseEvent()
