package com.elmerio.features.appPreviewQrCode

import app.cart.StoreRepository
import app.storage.LanguageWordsLoader
import app.storage.SchemaStore
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The view model of the app preview screen, built by ViewModelProviderFactory (index 2) with what
 * it reads from the object graph: a scanned code is verified (QrResultHandler), then the previewed
 * store's schema and words are saved (previewVerified, SchemaResponseHandler, LanguageWordsHandler).
 */
class AppPreviewQrCodeViewModel(
    val repository: StoreRepository,
    val languageWordsLoader: LanguageWordsLoader,
    val schemaStore: SchemaStore,
) : BaseViewModel() {

    /** Runs [request]: its answer goes to [onSuccess], a failure to [onError] (else to the screen's error state). */
    @Suppress("UNCHECKED_CAST")
    fun launchSafe(request: Flow<*>, onSuccess: (Any?) -> Unit, onError: (suspend (ApplicationError) -> Unit)? = null): Job =
        if (onError == null) launchWithCallbacks(request as Flow<Any>, onSuccess = onSuccess)
        else launchWithCallbacks(request as Flow<Any>, onSuccess = onSuccess, onError = { onError(ApplicationError(it.message)) })
}
