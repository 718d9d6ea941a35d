package app.categories

import app.base.state.ArticlesResult
import com.elmerio.models.CustomCategoriesModel
import kotlinx.parcelize.Parcelize

/** The custom design of the categories arrived (component/classifications): its design and categories. */
@Parcelize
data class CustomCategory(val model: CustomCategoriesModel) : ArticlesResult()
