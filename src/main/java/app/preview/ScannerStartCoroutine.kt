/*
 * Pauses 450 ms, then starts the camera scanner on the fragment's preview view, with scanned
 * results going to a mode-1 QrResultHandler.
 */
package app.preview

import androidx.camera.view.PreviewView
import app.callbacks.ScannerController
import coroutines.DelayUtils
import app.databinding.ScannerBinding
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment

/**
 * Coroutine for starting QR scanner after delay.
 */
public suspend fun startScannerAfterDelay(fragment: AppPreviewQrCodeFragment) {
    DelayUtils.delay(450.toLong())
    // The !! throws if the binding is null by the time the delay ends.
    val binding = fragment.binding!! as ScannerBinding
    val previewView: PreviewView = binding.previewView
    ScannerController.startScanner(fragment, previewView, QrResultHandler(fragment, 1))
}
