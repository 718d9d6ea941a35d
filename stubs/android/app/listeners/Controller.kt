/*
 * Stand-in for media3-ui's player control view (androidx.media3 is not served), which the
 * shrinker moved into this package as Controller, with only the members ContentAdapter's variant
 * 0 (the controls' settings list) calls: the view's context and the player it controls, none until
 * one is handed in. No file of the app makes one.
 */
package app.listeners

import android.content.Context
import android.widget.FrameLayout

open class Controller(context: Context) : FrameLayout(context) {
    @JvmField var player: Any? = null
}
