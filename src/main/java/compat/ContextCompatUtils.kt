/*
 * Passes a context and drawable resource id straight to ContextCompat.getDrawable and returns what
 * it gives back.
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** ContextCompat's drawable lookup under the name the screens call. */
object ContextCompatUtils {
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
