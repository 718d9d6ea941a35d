/*
 * Wraps the result of ViewFlags.blend, applied to StatusBarUtils.scrimColor and the given color's
 * value, in a new ColorValue, exposed through one shared instance.
 */
package statusbar

import L0.ColorValue
import L0.ViewFlags

import kotlin.jvm.internal.Lambda

class ColorTransformLambda : Lambda<ColorValue>(1), (ColorValue) -> ColorValue {
    override fun invoke(value: ColorValue): ColorValue {
        return ColorValue(
            ViewFlags.blend(
                StatusBarUtils.scrimColor,
                value.value,
            )
        )
    }

    companion object {
        val instance = ColorTransformLambda()
    }
}
