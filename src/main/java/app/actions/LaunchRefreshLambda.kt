/*
 * Error callback that ignores the error and hands a DelayedRefreshLambda to the view model's
 * coroutine scope.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import kotlinx.coroutines.launch

/**
 * Starts a delayed reload in the view model's scope.
 */
class LaunchRefreshLambda(private val viewModel: RalbeZaViewModel) : suspend (ApplicationError) -> Unit {
    /**
     * Returns at once; the delay and reload run in viewModelScope, so clearing the view model
     * cancels them.
     */
    override suspend fun invoke(error: ApplicationError) {
        viewModel.viewModelScope.launch(
            block = DelayedRefreshLambda(viewModel),
        )
    }
}
