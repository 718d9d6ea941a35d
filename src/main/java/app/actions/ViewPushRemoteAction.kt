package app.actions

import app.base.state.ArticlesResult
import com.elmerio.models.Page
import kotlinx.parcelize.Parcelize

/** Asks the store shell to open [page]: a category's products, search or the QR scanner. */
@Parcelize
data class ViewPushRemoteAction(val page: Page) : ArticlesResult()
