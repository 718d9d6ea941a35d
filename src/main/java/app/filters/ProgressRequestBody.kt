/*
 * Streams a file into an OkHttp request body in 8 KiB chunks and reports a percentage after every
 * chunk. contentLength gives the file's size, so the request is sent with a known length.
 */
package app.filters

import java.io.File
import java.net.URLConnection
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Upload body for [file] that reports how far the upload is: [onProgress] gets the percentage
 * sent so far (0 to 100) after each chunk is written.
 */
class ProgressRequestBody(
    private val file: File,
    private val onProgress: (Int?) -> Unit,
) : RequestBody() {

    /** Guessed from the file name; application/octet-stream when the name tells nothing. */
    override fun contentType(): MediaType? =
        (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        val buffer = ByteArray(BUFFER_SIZE)
        var sent = 0L
        file.inputStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                // Integer percentage of bytes written: a 20000-byte file reports 40, 81, then 100.
                // An empty file reports nothing, since the first read already ends the loop.
                onProgress(if (total > 0) (sent * 100 / total).toInt() else 100)
            }
        }
    }

    private companion object {
        const val BUFFER_SIZE = 8 * 1024
    }
}
