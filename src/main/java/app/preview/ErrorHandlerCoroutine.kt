/*
 * Wraps an application error in an ErrorEvent and hands it to the view model's delegate.
 */
package app.preview

import app.errors.ErrorEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel

/**
 * Coroutine for error handling.
 */
public suspend fun handleErrorCoroutine(viewModel: AppPreviewQrCodeViewModel, error: ApplicationError) {
    viewModel.handleDelegate(ErrorEvent(error))
}
