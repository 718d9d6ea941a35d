/*
 * Carries one store category as a parcelable BaseEvent.
 */
package app.productscategory.events

import app.base.parcel.BaseEvent
import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads category, so StoreCategory must be a type Parcelize supports.
 */
@Parcelize
data class UpdateCategoryEvent(val category: StoreCategory): BaseEvent()
