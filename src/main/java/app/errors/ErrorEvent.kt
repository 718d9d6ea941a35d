package app.errors

import app.base.state.ArticlesResult
import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.parcelize.Parcelize

/** An error for the activity to show. */
@Parcelize
data class ErrorEvent(val error: ApplicationError) : ArticlesResult()
