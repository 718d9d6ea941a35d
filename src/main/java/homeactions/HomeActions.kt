package homeactions

import app.base.state.ArticlesResult
import com.elmerio.models.BlogArticle
import com.elmerio.models.Brand
import com.elmerio.models.HomePageModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.StoreScopes
import kotlinx.parcelize.Parcelize

/** The home page's sections arrived (null empties the list). */
@Parcelize
data class CategoriesLoadedAction(val categories: ArrayList<HomePageModel>?) : ArticlesResult()

/** The category tab at [position] is selected; 0 is the home list itself. */
@Parcelize
data class CategorySelectedAction(val position: Int, val category: StoreCategory) : ArticlesResult()

/** The store's scopes arrived. */
@Parcelize
data class ScopesLoadedAction(val scopes: StoreScopes?) : ArticlesResult()

/** Shows the stored scope's name in the bar again (on resume). */
@Parcelize
data class LocationRefreshAction(val location: String) : ArticlesResult()

/** Opens the categories screen, where all the store's categories show. */
@Parcelize
object ShowAllCategoriesAction : ArticlesResult()

/** Opens the search screen (the search bar tapped). */
@Parcelize
object NavigateToSearchAction : ArticlesResult()

/** Opens the products of [brand] (a brand of the brands section). */
@Parcelize
data class OpenBrandAction(val brand: Brand) : ArticlesResult()

/** Opens [article] (an article of the articles section). */
@Parcelize
data class OpenArticleAction(val article: BlogArticle) : ArticlesResult()
