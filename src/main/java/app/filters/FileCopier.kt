/*
 * Copies picked content into a new cache file so later code can read it as a plain File.
 */
package app.filters

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** Copies picked content (a content:// or file:// Uri) into the app's cache folder. */
object FileCopier {

    /**
     * Copies the content behind [uri] to a new file in the cache folder, named after the
     * content's display name (or the Uri's last path segment), and returns that file.
     */
    fun copyToFile(uri: Uri, context: Context): File {
        val resolver = context.contentResolver
        var name: String? = null
        // A null or empty cursor leaves name null. Any path in the display name is cut to its last
        // segment, so the file lands directly in the cache folder.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) name = cursor.getString(0)?.substringAfterLast('/')
        }
        val fileName = name ?: uri.lastPathSegment?.substringAfterLast('/') ?: "picked_file"
        // The time prefix keeps repeated picks of one name apart: report.pdf becomes, say,
        // 1234_report.pdf.
        val target = File(context.cacheDir, "${System.currentTimeMillis()}_$fileName")
        resolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "No content at $uri" }
            target.outputStream().use { output -> input.copyTo(output) }
        }
        return target
    }
}
