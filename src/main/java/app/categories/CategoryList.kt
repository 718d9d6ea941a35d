package app.categories

import app.base.state.ArticlesResult
import com.elmerio.models.StoreCategory
import kotlinx.parcelize.Parcelize

/** The store's categories arrived (products/categories), for the default categories list. */
@Parcelize
data class CategoryList(val categories: ArrayList<StoreCategory>) : ArticlesResult()
