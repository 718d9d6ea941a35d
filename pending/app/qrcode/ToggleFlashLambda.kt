/*
 * Each call flips the shared flash flag and then applies the new value to the torch, but only when
 * a camera holder and torch control exist; otherwise only the flag changes.
 */
package app.qrcode

import android.view.View
import app.callbacks.ScannerController

object ToggleFlashLambda : Function1<View, Unit> {
    override fun invoke(view: View) {
        ScannerController.flashEnabled = !ScannerController.flashEnabled
        val flashEnabled = ScannerController.flashEnabled
        val cameraHolder = ScannerController.cameraHolder
        if (cameraHolder != null) {
            val torchControl = cameraHolder.session.torchControl
            if (torchControl != null) {
                torchControl.enableTorch(flashEnabled)
            }
        }
    }
}
