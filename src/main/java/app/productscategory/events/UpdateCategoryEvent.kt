package app.productscategory.events

import app.base.state.ArticlesResult
import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize

/** Tells a shown products list to switch to [category] instead of being replaced. */
@Parcelize
data class UpdateCategoryEvent(val category: StoreCategory) : ArticlesResult()
