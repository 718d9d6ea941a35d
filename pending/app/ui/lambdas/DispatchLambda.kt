/*
 * Wraps one of four composable calls as a two-argument function so it can be invoked again later
 * with a fresh Composer. The four calls are a clickable surface, the app theme, a basic dialog and
 * a popup. kind picks the call, and the captured receiver, argument, extra and block are cast back
 * to the types that call expects. The first constructor takes kind explicitly, while the second
 * always sets kind to 3 for the popup.
 */
package app.ui.lambdas

import controls.Surfaces
import dialogs.Dialogs
import kotlin.jvm.internal.Lambda
import material.ThemeColors
import material.ThemeShapes
import material.ThemeTypography
import modifier.Modifier
import runtime.Composer
import runtime.RecomposeFlags
import style.SurfaceStyle
import theme.Themes
import window.DialogOptions
import window.PopupOptions
import window.Popups
import window.PositionProvider

class DispatchLambda : Lambda<Unit?>, Function2<Any?, Any?, Unit?> {
    /**
     * Selects the call in invoke: 0 is the surface, 1 the theme and 2 the dialog. Any other value,
     * including 3, takes the popup branch.
     */
    val kind: Int
    val receiver: Any?
    val argument: Any?
    val extra: Any?
    val block: Function2<Any?, Any?, Unit?>?
    val flags: Int
    val mask: Int

    constructor(
        receiver: Any?,
        argument: Any?,
        extra: Any?,
        block: Function2<Any?, Any?, Unit?>?,
        flags: Int,
        mask: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.extra = extra
        this.block = block
        this.flags = flags
        this.mask = mask
    }

    /**
     * The parameter order matches Popups.Popup, with the position provider first and the Function0
     * second. The values are stored in argument and receiver, and invoke passes them back in that
     * order.
     */
    constructor(
        argument: PositionProvider?,
        receiver: Function0<*>?,
        extra: PopupOptions?,
        block: Function2<Any?, Any?, Unit?>?,
        flags: Int,
        mask: Int
    ) : super(2) {
        this.kind = 3
        this.argument = argument
        this.receiver = receiver
        this.extra = extra
        this.block = block
        this.flags = flags
        this.mask = mask
    }

    /**
     * p1 must be the Composer and p2 is ignored. If kind and the captured values do not match, the
     * cast fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Every branch ORs 1 into flags before updateChangedFlags, so flags 4 becomes 5
                // before the update. mask is passed through unchanged.
                val changed = RecomposeFlags.updateChangedFlags(flags or 1)
                Surfaces.ClickableSurface(
                    receiver as Function0<*>,
                    argument as Modifier,
                    extra as SurfaceStyle,
                    block,
                    composer,
                    changed,
                    mask
                )
            }

            1 -> {
                val composer = p1 as Composer
                val changed = RecomposeFlags.updateChangedFlags(flags or 1)
                Themes.AppTheme(
                    receiver as ThemeColors,
                    argument as ThemeShapes,
                    extra as ThemeTypography,
                    block,
                    composer,
                    changed,
                    mask
                )
            }

            2 -> {
                val composer = p1 as Composer
                val changed = RecomposeFlags.updateChangedFlags(flags or 1)
                Dialogs.BasicDialog(
                    receiver as Function0<*>,
                    argument as Modifier,
                    extra as DialogOptions,
                    block,
                    composer,
                    changed,
                    mask
                )
            }

            else -> {
                val composer = p1 as Composer
                val changed = RecomposeFlags.updateChangedFlags(flags or 1)
                Popups.Popup(
                    argument as PositionProvider,
                    receiver as Function0<*>,
                    extra as PopupOptions,
                    block,
                    composer,
                    changed,
                    mask
                )
            }
        }
    }
}
