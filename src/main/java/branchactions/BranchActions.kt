package branchactions

import app.base.state.ArticlesResult
import com.elmerio.models.Branch
import com.elmerio.models.HomePageModel
import kotlinx.parcelize.Parcelize

/** The customer chose the branch to order from. */
@Parcelize
data class BranchSelected(val branch: Branch) : ArticlesResult()

/** The store's branches. */
@Parcelize
data class BranchesLoaded(val branches: ArrayList<Branch>?) : ArticlesResult()

/** The home page's components, whose photo slider the branches screen shows. */
@Parcelize
data class HomePageLoaded(val components: ArrayList<HomePageModel>) : ArticlesResult()

/** The customer's saved addresses. */
@Parcelize
data class LocationsFetched(val locations: ArrayList<Branch>?) : ArticlesResult()

/** The customer's addresses after one was removed. */
@Parcelize
data class LocationsUpdated(val locations: ArrayList<Branch>?) : ArticlesResult()
