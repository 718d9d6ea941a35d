package app.qrcode

import app.callbacks.ScannerController
import com.elmerio.features.store.qrCode.QrCodeFragment
import coroutines.DelayUtils
import databinding.FragmentQrCodeBinding

// Starts the QR scanner on the fragment's preview after a short delay.
class DelayedScannerRetry(val fragment: QrCodeFragment) {

    suspend fun start() {
        // Same 450 ms wait as the first start, letting the preview settle before scanning resumes.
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
