/*
 * Replaces the File held in the Ref with ImageEncoder's compressed output when the name's last
 * dot-separated part is exactly png or jpg.
 */
package app.filters

import android.content.Context
import java.io.File
import kotlin.jvm.internal.Ref
import app.image.ImageEncoder

suspend fun compressImage(file: Ref.ObjectRef<Any>, appContext: Context) {
    val listOfImageExt = listOf("png", "jpg")
    if (listOfImageExt.contains((file.element as File).name.split(".").last())){
        file.element = ImageEncoder.compress(appContext, file.element as File)
    }
}
