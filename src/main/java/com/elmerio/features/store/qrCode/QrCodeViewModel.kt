package com.elmerio.features.store.qrCode

import app.actions.NavigateFromDeepLinkingAction
import app.qrcode.QrCodeRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.DeepLinking
import com.elmerio.models.ProductsCategory
import kotlinx.coroutines.flow.Flow

/**
 * The view model of the QR code screen, built by ViewModelProviderFactory (index 34): resolves a
 * scanned code through [repository].
 */
class QrCodeViewModel(
    val repository: QrCodeRepository,
) : BaseViewModel() {

    /**
     * Runs [request]: a product list goes to [onSuccess], a link to a page or category to the
     * screen as a deep link, a failure to [onError].
     */
    fun launchSafe(request: Flow<Any>, onSuccess: (ProductsCategory) -> Unit, onError: (Throwable) -> Unit) =
        launchWithCallbacks(request, onSuccess = { answer ->
            if (answer is DeepLinking) handleDelegate(NavigateFromDeepLinkingAction(answer)) else onSuccess(answer as ProductsCategory)
        }, onError = { onError(it) })
}
