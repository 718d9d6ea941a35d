/*
 * Reacts to a verified preview code by loading the previewed store's schema.
 */
package app.dispatch

import app.preview.SchemaResponseHandler
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel

/** DispatchLambda kind 26: the app preview's code was verified; the previewed store's schema is read next. */
fun previewVerified(owner: Any?): Any? {
        // launchSafe runs loadSchema and hands its answer to SchemaResponseHandler.
        val viewModel = owner as AppPreviewQrCodeViewModel; viewModel.launchSafe(viewModel.repository.loadSchema(), SchemaResponseHandler(viewModel)); return Unit
}
