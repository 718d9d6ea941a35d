/*
 * Error callback that relabels the error or reloads by error type, then always sends the error on
 * as an ErrorEvent.
 */
package app.actions

import app.errors.ErrorEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel

class HandleApplicationErrorLambda(
    private val redirectToLogin: Boolean,
    private val viewModel: RalbeZaViewModel,
) : suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        // With redirectToLogin, a forbidden error becomes LoginWithCorrectAccount and nothing
        // reloads; otherwise a forbidden or not-found error reloads first.
        if (redirectToLogin && error.errorType == ErrorType.Network.ClientSide.ForbiddenError)
            error.errorType = ErrorType.Network.ClientSide.LoginWithCorrectAccount
        else if (
            error.errorType == ErrorType.Network.ClientSide.NotFound ||
            error.errorType == ErrorType.Network.ClientSide.ForbiddenError
        ) {
            viewModel.reload()
        }
        viewModel.sendEvent(ErrorEvent(error))
    }
}
