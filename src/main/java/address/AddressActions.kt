package address

import app.base.state.ArticlesResult
import com.elmerio.models.Branch
import kotlinx.parcelize.Parcelize

/** The store kept a new address ([branch], as the store answered it). */
@Parcelize
data class AddressAdded(val branch: Branch) : ArticlesResult()

/** The store kept the edited address. */
@Parcelize
data class AddressUpdated(val branch: Branch) : ArticlesResult()

/** The customer asked to search for a place (the map screen's search button). */
@Parcelize
object SearchPlace : ArticlesResult()

/** The address to keep has no name: the app asks for one before it calls the store. */
@Parcelize
object AddressNameRequired : ArticlesResult()
