/*
 * Sends a HEAD request to the URL and treats it as media when the reported content type or the
 * path's extension matches; malformed URLs, non-HTTP connections and network errors all return
 * false.
 */
package app.filters

import java.net.HttpURLConnection
import java.net.URL

fun isMediaUrl(url: String): Boolean {
    return try {
        val urlObj = URL(url)
        val connection = urlObj.openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.connect()

        // Check MIME type first
        val mimeType = connection.contentType ?: ""

        // If the MIME type does not match, check the file extension
        val fileName = urlObj.path.substringAfterLast('/')
        val extension = fileName.substringAfterLast('.', "")

        connection.disconnect()

        // The extension list is used only when no type prefix matches, and it is case-sensitive,
        // so a path ending in .JPG fails.
        mimeType.startsWith("image/") ||
                mimeType.startsWith("video/") ||
                mimeType.startsWith("audio/") ||
                mimeType.startsWith("application/") ||
                extension.isNotEmpty() && listOf(
            "jpg", "jpeg", "png", "gif",
            "mp4", "avi", "mkv",
            "pdf", "zip", "rar",
            "apk", "exe", "dmg"
        ).contains(extension)
    } catch (e: Exception) {
        false
    }
}
