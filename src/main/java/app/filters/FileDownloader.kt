package app.filters

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.CookieManager

import java.io.File

object FileDownloader {

    /**
     * Storage permissions needed to save a download; empty on API 33 and above.
     */
    val storagePermissions: Array<String>
        get() {
            // S_V2 is API 32; from API 33 public Downloads writes need no storage permission.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                return arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                return arrayOf<String>()
            }
        }

    /**
     * Downloads a file from the given URL and saves it to the device storage.
     *
     * @param url The URL of the file to download.
     * @param context The context used to reach the download service.
     * @param onError A callback function to be called if the download request could not be enqueued.
     * The function will be called with the exception that occurred as an argument.
     */
    fun download(url: String, context: Context, onError: (Exception) -> Unit) {
        // Cookies are forwarded so downloads behind a logged-in web session keep the same session;
        // null when none are stored.
        val cookies: String? = CookieManager.getInstance().getCookie(url)
        val downloadManager: DownloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Errors before enqueue, including a link the download service cannot fetch and malformed
        // destinations, go to onError instead of throwing.
        try {
            val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))
            request.addRequestHeader("cookie", cookies)
            request.setDescription("Downloading File...")
            request.setTitle(File(url).name)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File(url).name)
            // Failures after enqueue come from the download service, not onError.
            downloadManager.enqueue(request)
        } catch (e : Exception){
            onError(e)
        }
    }
}
