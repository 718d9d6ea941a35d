/*
 * Helpers for image loading: shared bitmap configs and empty headers, quiet closing, MIME lookup
 * from a URL, one request delegate per ImageView kept in a view tag, the cache directory, asset
 * URI detection and mapping a Dimension to an int size.
 */
package app.image.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import app.image.request.ViewTargetRequestDelegate
import app.image.size.Dimension
import app.image.size.PixelDimension
import app.image.size.Scale
import java.io.Closeable
import java.io.File
import okhttp3.Headers

@JvmField
val SAFE_CONFIGS: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

@JvmField
val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

@JvmField
val EMPTY_HEADERS: Headers = Headers.Builder().build()

/**
 * Only RuntimeExceptions escape; any other Exception from close is swallowed.
 */
public inline fun Closeable.closeQuietly() {
    try {
        close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (ignored: Exception) {
    }
}

fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    if (url != null && !url.isBlank()) {
        // Drop fragment and query, then take the extension of the last path segment.
        val path = url.substringBeforeLast('#').substringBeforeLast('?')
        // For ".../pic.png?w=2#top", the fragment and query are dropped and "png" is looked up; a
        // last segment with no dot yields an empty extension.
        return getMimeTypeFromExtension(path.substringAfterLast('/', path).substringAfterLast('.', ""))
    }
    return null
}

fun ImageView.getOrCreateRequestDelegate(): ViewTargetRequestDelegate {
    // The unsynchronized read is rechecked under the view's lock, so each view gets only one
    // delegate registered as its attach listener.
    val existing = getTag(2131362305) as? ViewTargetRequestDelegate
    if (existing != null) return existing

    synchronized(this) {
        val current = getTag(2131362305) as? ViewTargetRequestDelegate
        if (current != null) return current

        val delegate = ViewTargetRequestDelegate()
        addOnAttachStateChangeListener(delegate)
        setTag(2131362305, delegate)
        return delegate
    }
}

fun getCacheDirectory(context: Context): File {
    val cacheDir = context.cacheDir ?: error("cacheDir == null")
    cacheDir.mkdirs()
    return cacheDir
}

fun Uri.isAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

/**
 * A PixelDimension returns its px. Any other dimension maps FILL to Int.MIN_VALUE and FIT to
 * Int.MAX_VALUE.
 */
fun Dimension.getSizeDimension(scale: Scale): Int {
    return when (this) {
        is PixelDimension -> px
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
