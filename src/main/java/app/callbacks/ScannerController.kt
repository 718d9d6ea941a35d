/*
 * Runs a periodic scan loop. Every 200 ms a background scheduled executor asks the main thread for
 * the preview's current bitmap, waits for it, and runs the barcode scanner on it synchronously.
 * The first non-null raw value cancels the repeating task and is posted to the main thread, where
 * it reaches the stored callback only if the owner fragment is still added. The executor, task,
 * callback and analyzer live in this singleton and are shared across screens, and a new start
 * cancels the previous task but reuses the executor.
 */
package app.callbacks

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import app.qrcode.DelayedScannerStart
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The app's scanner: reads the frames of a camera preview on its own thread, hands each to the
 * barcode scanner, and gives the first code read to the screen's callback on the main thread;
 * scanning then stops until the screen starts it again. The screens clear what it holds when they
 * go (QrCodeFragment.onDestroy).
 */
object ScannerController {

    var executor: ScheduledExecutorService? = null
    var scanTask: Future<*>? = null
    var callback: ((Any?) -> Unit)? = null
    var analyzer: ((Bitmap) -> Unit)? = null

    /** Whether the torch is asked to be on; the flash button inverts it. */
    var isFlashOn = false
        /**
         * Only flashToggle changes it.
         */
        private set

    fun flashToggle(on: Boolean) {
        isFlashOn = on
    }

    /** Starts scanning for the QR code screen on its preview, after the preview's wait. */
    suspend fun startScan(fragment: QrCodeFragment) = DelayedScannerStart(fragment).start()

    /** Reads [previewView]'s frames until a code is read; [onCode] gets the code's text. */
    fun startScanning(owner: Fragment, previewView: PreviewView, onCode: (Any?) -> Unit) {
        // Cancels any running loop first, so only the new loop keeps repeating.
        scanTask?.cancel(true)
        val scanner = BarcodeScanning.getClient()
        val main = Handler(Looper.getMainLooper())
        callback = onCode
        // Tasks.await blocks the scan thread until the scanner answers, and it must not run on the
        // main thread.
        analyzer = { frame ->
            val code = Tasks.await(scanner.process(InputImage.fromBitmap(frame, 0))).firstOrNull()?.rawValue
            if (code != null) {
                // cancel(false) lets the current run finish but stops later runs.
                scanTask?.cancel(false)
                // The isAdded check drops the code if the fragment left while the frame was being
                // scanned.
                main.post { if (owner.isAdded) callback?.invoke(code) }
            }
        }
        // The executor is created on first use and then kept.
        val scans = executor ?: Executors.newSingleThreadScheduledExecutor().also { executor = it }
        // The bitmap is read on the main thread through a FutureTask posted there, and get()
        // blocks the scan thread until that task runs. A null bitmap skips that run.
        scanTask = scans.scheduleWithFixedDelay({ FutureTask<Bitmap?> { previewView.bitmap }.also { main.post(it) }.get()?.let { frame -> analyzer?.invoke(frame) } }, 0, 200, TimeUnit.MILLISECONDS)
    }

    /** The app preview screen's form of [startScanning]. */
    fun startScanner(owner: Fragment, previewView: PreviewView, onCode: (Any?) -> Unit) = startScanning(owner, previewView, onCode)
}
