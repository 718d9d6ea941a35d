/*
 * Shrinks a picked image before upload. It reads the file's bounds first, decodes the bitmap
 * subsampled by a power of two, scales the result to fit MAX_SIDE and writes it to a new file in
 * the cache folder.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Re-encodes picked images so uploads stay small. */
object ImageEncoder {
    /** Longest side, in pixels, an encoded image keeps. */
    private const val MAX_SIDE = 1280

    /** JPEG quality used for the copy (PNG is lossless and ignores it). */
    private const val QUALITY = 80

    /**
     * Decodes [file], scales it down so its longest side is at most [MAX_SIDE] pixels and writes
     * it to a new file in the cache folder, as PNG for a ".png" file and as JPEG otherwise.
     * Returns [file] itself when it cannot be decoded as an image.
     */
    fun compress(context: Context, file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        // A file BitmapFactory cannot read leaves the bounds unset, so the original file is
        // returned unchanged.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return file

        // Decode at the largest power-of-two step that still keeps the longest side above the
        // limit, then scale the rest of the way.
        var sampleSize = 1
        // For a 5000x3000 image, 5000/2 = 2500 is at least 1280 but 5000/4 = 1250 is not, so the
        // loop stops with sampleSize 2 and decoding gives 2500x1500.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) sampleSize *= 2
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return file
        val longest = maxOf(decoded.width, decoded.height)
        val bitmap = if (longest > MAX_SIDE) {
            // Continuing the example, scale = 1280/2500 = 0.512, which turns 2500x1500 into
            // 1280x768; an image already within the limit skips this step.
            val scale = MAX_SIDE.toFloat() / longest
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
        } else decoded

        val isPng = file.extension.equals("png", ignoreCase = true)
        // The copy goes to a new name in the cache folder, built from the current milliseconds and
        // the source name, so the source file keeps its contents.
        val target = File(context.cacheDir, "compressed_${System.currentTimeMillis()}_${file.name}")
        target.outputStream().use { output ->
            bitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, QUALITY, output)
        }
        return target
    }
}
