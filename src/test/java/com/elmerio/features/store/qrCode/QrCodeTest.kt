/*
 * Opens the scanner through QrCodeScreen and shows it codes in turn: first text the store cannot
 * resolve, then product codes made by StoreServer.codeOf. The error check reads and closes the
 * error dialog before the next code is shown, so the scanner can read again. The After hook clears
 * PreviewView.LENS so the last code does not carry into another test.
 */
package com.elmerio.features.store.qrCode

import androidx.camera.view.PreviewView
import app.language.getWord
import com.elmerio.AppRun
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.stubserver.StoreServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * QR codes, from the program's start against the store server: the search screen's QR
 * button opens the scanner, which reads the code the camera is shown; a code the store does not
 * know shows the app's error and the scanner reads on, and a product's code opens that product;
 * back on the scanner, it reads the next code.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    private val run = AppRun()

    @After
    fun stop() {
        PreviewView.LENS = null
        run.stop()
    }

    @Test
    fun anUnknownCodeShowsTheAppsErrorAndAProductsCodeOpensTheProduct() {
        val qr = QrCodeScreen(run)
        val scanner = qr.open()
        // The binding is cast to the QR layout's type to reach the title, which must be the
        // language file's title_qr_code word.
        assertEquals(scanner.languageWords.getWord("title_qr_code"), (scanner.binding as app.databinding.QrCodeBinding).tvTitle.text.toString())
        assertEquals(listOf("إغلاق", "الفلاش"), (scanner.binding as app.databinding.QrCodeBinding).let { listOf(it.btnCloseQrCode.text.toString(), it.btnOpenFlash.text.toString()) })

        qr.show("not-a-store-code")
        // An unknown code ends in the language file's product-not-found message.
        assertEquals(scanner.languageWords.getWord("this_product_not_found"), qr.error())

        qr.show(StoreServer.codeOf("product", 101))
        run.settle { run.screens(qr.activity).filterIsInstance<ProductDetailsFragment>().any { it.product.name != null } }
        // Exactly one product screen exists, and it shows product 101.
        assertEquals(101L, run.screens(qr.activity).filterIsInstance<ProductDetailsFragment>().single().product.id)

        // Back on the scanner from the product, it reads again.
        qr.show(StoreServer.codeOf("product", 102))
        // The code for 102 is set before going back, so the scanner reads it as soon as it
        // resumes.
        qr.activity.onBackPressedDispatcher.onBackPressed()
        run.settle { run.screens(qr.activity).filterIsInstance<ProductDetailsFragment>().any { it.product.id == 102L && it.product.name != null } }
        // Two product screens can exist now, so the resumed one is picked, and it must be 102.
        assertEquals(102L, run.screens(qr.activity).filterIsInstance<ProductDetailsFragment>().single { it.isResumed }.product.id)
    }
}
