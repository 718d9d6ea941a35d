/*
 * Holds an optional window and, only when that window exists, a WindowInsetsControllerCompat built
 * from it and the given view.
 */
package statusbar

import W1.WindowInsetsControllerCompat

import android.view.View
import android.view.Window

class StatusBarDelegate(
    val window: Window?,
    view: View
) : StatusBarColorController {
    val controller: WindowInsetsControllerCompat? =
        window?.let { WindowInsetsControllerCompat(it, view) }
}
