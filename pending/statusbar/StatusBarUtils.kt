/*
 * Provides the scrim color and the shared transform built on it, and in Compose picks a window for
 * the current view, preferring a dialog's window over the host activity's window.
 */
package statusbar

import L0.ColorValue
import L0.ViewFlags
import M0.ColorSpaces
import y1.DialogLayoutParent

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

object StatusBarUtils {
    val scrimColor = ViewFlags.colorOf(0f, 0f, 0f, 0.3f, ColorSpaces.Srgb)
    val transformColor: (ColorValue) -> ColorValue = ColorTransformLambda.instance

    @Composable
    fun rememberStatusBarState(): StatusBarDelegate {
        val view = LocalView.current
        val dialogWindow = (view.parent as? DialogLayoutParent)?.window
        val window = dialogWindow ?: view.context.let { context ->
            var ctx: Context? = context
            // Unwraps ContextWrapper base contexts until an Activity is reached; a context that is
            // not a wrapper ends the loop with null, leaving window null.
            while (ctx !is Activity) {
                ctx = (ctx as? ContextWrapper)?.baseContext
                if (ctx == null) break
            }
            ctx as? Activity
        }?.window

        // Keyed on view and window, so a new delegate is built only when either of them changes.
        return remember(view, window) {
            StatusBarDelegate(window = window, view = view)
        }
    }
}
