/*
 * Uploads an option file for the cart repository: the picked content is copied into the cache
 * directory, then sent as multipart to the current cart.
 */
package app.cart

import android.content.Context
import android.net.Uri
import app.filters.createMultipartImage
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Uploads the file [uri] names (a picture or a file chosen for a product's option) to the cart's
 * option uploads (cart/{cart}/option-image); the answer's data.url is where the server keeps it.
 * The file is copied to the app's cache first, under its own name.
 */
fun CartRepository.uploadOptionFile(context: Context, uri: Uri): Flow<JsonObject> = cacheFirstFetchWrapper {
    // A missing segment, or one without a dot, falls back to "upload.png"; "primary:DCIM/a.jpg"
    // becomes "a.jpg", while "image:42" becomes "upload.png".
    val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.contains('.') } ?: "upload.png"
    val file = File(context.cacheDir, name)
    // Both streams are closed by use even when the copy throws, and a repeated name overwrites the
    // earlier cached copy.
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    cartService.uploadOptionImage(cartIdShared.getCartId(), createMultipartImage(file, file.path).parts.toMutableList())
}
