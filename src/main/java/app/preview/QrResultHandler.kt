package app.preview

import app.cart.QrRequest
import app.cart.QrRequestFetcher
import app.dispatch.previewVerified
import app.filters.AppThemeConfig
import app.filters.openUrl
import app.flows.RequestWrapper
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment

/**
 * Handles the QR scanner screen's callbacks, selected by [mode]:
 * - mode 0: opens the help article link.
 * - other modes: reads the "code" and "source" query parameters of the scanned QR code, stores
 * the source and starts the request for the code.
 */
public class QrResultHandler(
    private val fragment: AppPreviewQrCodeFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val link = "https://help.shop.example/article/853690216"
                // Nothing is opened once the fragment is detached and has no context.
                val ctx = fragment.context ?: return
                ctx.openUrl(link)
            }
            else -> {
                // In this mode the argument must be the scanned text; anything that is not a
                // String throws ClassCastException.
                val qrCode = arg as String
                // A missing "code" parameter becomes the text "null" through toString(), not a
                // null value, and that text is sent as the code.
                val code = android.net.Uri.parse(qrCode).getQueryParameter("code").toString()
                AppThemeConfig.apiBaseUrl
                // The same rule applies to "source": when it is absent, the text "null" is stored
                // as the build number.
                val buildNumber = android.net.Uri.parse(qrCode).getQueryParameter("source").toString()
                AppThemeConfig.appBuildNumber = buildNumber
                val viewModel = fragment.viewModel.value
                viewModel.launchSafe(
                    RequestWrapper(
                        QrRequest(null, null, null, 0L, QrRequestFetcher(viewModel.repository, code), null),
                        2
                    ),
                    { previewVerified(viewModel) },
                    { error -> handleErrorCoroutine(viewModel, error) }
                )
            }
        }
    }
}
