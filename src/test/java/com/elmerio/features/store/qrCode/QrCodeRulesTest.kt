/*
 * Posts codes made by StoreServer.codeOf to the stub server's decode-id endpoint and checks that
 * only codes of existing data resolve, then shows a page's code to the scanner and reads the page
 * the app opens. The post helper returns the status with the body, read from the error stream for
 * statuses of 400 and up. The After hook clears the static camera image PreviewView.LENS before
 * stopping the app, so a code held up here is not seen by the next test.
 */
package com.elmerio.features.store.qrCode

import androidx.camera.view.PreviewView
import com.elmerio.AppRun
import com.elmerio.features.store.pageInfo.PageInfoFragment
import com.elmerio.stubserver.StoreServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules the QR codes and pages rest on: the store resolves a code only to a product, category
 * or page its data has (decode-id; an unknown id or a text that is no code is not found), and a
 * page's code opens that page.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeRulesTest {

    private val run = AppRun()

    @After
    fun stop() {
        PreviewView.LENS = null
        run.stop()
    }

    /**
     * Always a JSON POST, and it sends no token.
     */
    private fun post(path: String, body: String): Pair<Int, String> {
        val connection = URL(run.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.bufferedReader().readText()
    }

    @Test
    fun theStoreResolvesOnlyCodesOfItsDataAndAPagesCodeOpensThePage() {
        // A code for category 11 resolves, and the reply names its type as category.
        assertTrue(post("decode-id", """{"id": "${StoreServer.codeOf("category", 11)}"}""").second.contains(""""type":"category""""))
        // Well-formed codes for a product or page absent from the data are not found, and neither
        // is text that is no code at all.
        assertEquals(404, post("decode-id", """{"id": "${StoreServer.codeOf("product", 999)}"}""").first)
        assertEquals(404, post("decode-id", """{"id": "${StoreServer.codeOf("page", "missing")}"}""").first)
        assertEquals(404, post("decode-id", """{"id": "%%%"}""").first)

        val qr = QrCodeScreen(run)
        qr.open()
        // Puts the page's code in the camera image; the scanner opened above reads it.
        qr.show(StoreServer.codeOf("page", "returns"))
        var page: PageInfoFragment? = null
        run.settle {
            page = run.screens(qr.activity).filterIsInstance<PageInfoFragment>().firstOrNull()
            // Waits until the page's web view has been given HTML, read through the Robolectric
            // shadow.
            page?.binding?.let { shadowOf(it.webView).lastLoadDataWithBaseURL } != null
        }
        // The loaded HTML must hold the returns page's paragraph from the server data.
        assertTrue(shadowOf(page!!.binding!!.webView).lastLoadDataWithBaseURL.data.contains("<p>يمكنك إرجاع المنتج خلال ١٤ يومًا.</p>"))
    }
}
