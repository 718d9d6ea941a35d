package app.qrcode

import app.callbacks.ScannerController
import com.elmerio.features.store.qrCode.QrCodeFragment
import coroutines.DelayUtils
import databinding.FragmentQrCodeBinding

// Starts the QR scanner on the fragment's preview after a short delay.
class DelayedScannerStart(val fragment: QrCodeFragment) {
    suspend fun start() {
        // Waits 450 ms before starting, giving the preview view time to lay out.
        DelayUtils.delay(450L)
        // Throws if the view was destroyed during the delay.
        val binding = fragment.binding!! as FragmentQrCodeBinding
        ScannerController.startScanning(
            fragment,
            binding.scannerView,
            QrCodeActionLambda(fragment, 1)
        )
    }
}
