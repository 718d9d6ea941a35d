package actions

import app.base.state.ArticlesResult
import kotlinx.parcelize.Parcelize

/** The invoice screen's print and download, asked again once the storage permission is granted. */
@Parcelize
class DownloadInvoiceAction : ArticlesResult()
