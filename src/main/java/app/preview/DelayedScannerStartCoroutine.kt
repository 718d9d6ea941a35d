package app.preview

import androidx.camera.view.PreviewView
import app.callbacks.ScannerController
import coroutines.DelayUtils
import app.databinding.ScannerBinding
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment

/**
 * Waits 450 ms, then starts the QR scanner and routes its results through [QrResultHandler].
 */
public suspend fun startScannerDelayed(fragment: AppPreviewQrCodeFragment) {
    // Waits 450 ms before touching the view binding.
    DelayUtils.delay(450L)

    // The non-null assertion throws if the binding was released while the coroutine was waiting.
    val binding = fragment.binding!! as ScannerBinding
    val previewView: PreviewView = binding.previewView

    ScannerController.startScanner(fragment, previewView, QrResultHandler(fragment, 1))
}
