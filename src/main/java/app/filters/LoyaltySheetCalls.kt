/*
 * Thin forwarders that adapt the loyalty screens' call shapes to existing helpers, plus one that
 * opens the system share chooser.
 */
package app.filters

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/*
 * The loyalty screens' helpers in the forms they call them: a dimension in pixels, a colour of
 * the screen's context, a Remix icon as a drawable, and a text shared through the system's sheet.
 */

fun resolveDimension(value: Float, unit: DimensionUnit): Float = applyDimension(value, unit)

/**
 * requireContext throws when the fragment is detached.
 */
fun Fragment.resolveColor(colorRes: Int): Int = requireContext().resolveColor(colorRes)

/** The Remix icon [codePoint] in [color], [size] pixels high (IconFontProvider). */
@JvmName("remixIconOf")
fun Context.createRemixIconFont(codePoint: Int, color: Int, size: Float) = createRemixIconFont(this, codePoint, color, size)

/** Offers [text] to the apps that share text, under the chooser's [title]. */
fun Activity.shareText(text: String, title: String?) {
    // The chooser wraps a plain-text ACTION_SEND, so the user picks the receiving app each time.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, title))
}
