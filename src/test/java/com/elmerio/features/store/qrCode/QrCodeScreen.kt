/*
 * Opens the QR scanner the way a user reaches it and feeds it codes by drawing them into the
 * static image that PreviewView.LENS holds. open must run first: it grants the camera permission,
 * launches the app and sets activity, which error reads later. show only replaces the image, so
 * the scanner reads the code on its own schedule, and callers wait with run.settle.
 */
package com.elmerio.features.store.qrCode

import android.Manifest
import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentActivity
import com.elmerio.AppRun
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.views.CustomToast
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The QR code scanner as a user reaches it (the home page's search, its QR button), and what the camera is shown. */
class QrCodeScreen(val run: AppRun) {

    /**
     * Set by open; reading it before open throws.
     */
    lateinit var activity: FragmentActivity

    /** Starts the app with the camera allowed and opens the scanner from the search screen. */
    fun open(): QrCodeFragment {
        // Granted before launch, so the scanner does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity = run.launchToStore()
        var home: HomePageFragment? = null
        run.settle {
            // Waits for the home page list to have items, so that its search toolbar can be
            // tapped.
            home = run.screens(activity).filterIsInstance<HomePageFragment>().firstOrNull()
            (home?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        // Clicking the search view's fakeLayout opens the search screen, whose toolbar holds the
        // QR button.
        home!!.binding!!.searchToolbar.binding.searchView.binding.fakeLayout.performClick()
        run.settle { run.screens(activity).filterIsInstance<SearchFragment>().firstOrNull()?.binding != null }
        run.screens(activity).filterIsInstance<SearchFragment>().first().binding!!.toolbar.searchBar.binding.btnQrCode.performClick()
        // Waits until the scanner is resumed, so the fragment returned is active when codes are
        // shown.
        run.settle { run.screens(activity).any { it is QrCodeFragment && it.isResumed } }
        return run.screens(activity).filterIsInstance<QrCodeFragment>().first()
    }

    /** Holds a QR code of [text] in front of the camera. */
    fun show(text: String) {
        // A 240 by 240 matrix of modules, one bit per pixel.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Row-major order: index i maps to column i mod 240 and row i div 240, so index 241 is
        // column 1 of row 1; set bits become opaque black and the rest opaque white.
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) 0xFF000000.toInt() else 0xFFFFFFFF.toInt() }
        // The new bitmap replaces whatever image the scanner was shown before.
        PreviewView.LENS = Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)
    }

    /** The message of the error dialog, once it shows; the dialog is closed. */
    fun error(): String? {
        // Waits for the MessagesDialog fragment; the cast to a nullable type lets a missing dialog
        // give null instead of throwing.
        run.settle { activity.supportFragmentManager.findFragmentByTag("MessagesDialog") != null }
        val toast = activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as CustomToast?
        toast?.dismissNow()
        // The message is read from the dialog's arguments under the key message after it has been
        // dismissed, so the dialog does not stay open for later steps.
        return toast?.arguments?.getString("message")
    }
}
