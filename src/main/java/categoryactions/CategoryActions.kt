package categoryactions

import app.base.state.ArticlesResult
import com.elmerio.models.CustomCategoriesModel.CategoriesDesign
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import kotlinx.parcelize.Parcelize

/** Shows [categories] in the custom design's list. */
@Parcelize
data class CategoriesListAction(val categories: ArrayList<CustomCategory>) : ArticlesResult()

/** Fills the side menu with [categories], drawn as [design] sets. */
@Parcelize
data class SideMenuCategoriesAction(
    val categories: ArrayList<CustomCategory>,
    val design: CategoriesDesign,
) : ArticlesResult()

/** Fills the top menu's tabs with [categories], unselected ones in [unselectedCategoryColor]. */
@Parcelize
data class TopMenuCategoriesAction(
    val categories: ArrayList<CustomCategory>,
    val unselectedCategoryColor: Long?,
    val showSideMenu: Boolean,
) : ArticlesResult()
