package statusbar

import L0.ColorValue
import L0.ViewFlags

/**
 * Helper to keep the status bar icons readable across themes.
 */
interface StatusBarColorController {
    companion object {
        fun applyStatusBarColor(
            controller: StatusBarColorController,
            color: Long,
            darkIcons: Boolean,
        ) {
            val transform = StatusBarUtils.transformColor
            // The cast throws for any controller that is not a StatusBarDelegate.
            val delegate = controller as StatusBarDelegate
            val sysBarColor = delegate.controller

            // Icon appearance is set before the color so the check below reads the value just
            // applied.
            sysBarColor?.mImpl?.setAppearanceLightStatusBars(darkIcons)

            // Dark icons that the system cannot show get a scrimmed color instead
            delegate.window?.statusBarColor = ViewFlags.toArgb(
                if (darkIcons && !(sysBarColor?.mImpl?.isAppearanceLightStatusBars() ?: false)) {
                    (transform(ColorValue(color))).value
                } else {
                    // Light icons, or dark icons the system reports as shown, keep the requested
                    // color unchanged.
                    color
                }
            )
        }
    }
}
