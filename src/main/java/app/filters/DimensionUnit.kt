package app.filters

import android.util.TypedValue

/**
 * The unit a dimension value is given in; [value] is the TypedValue unit constant that
 * [applyDimension] hands to TypedValue.applyDimension.
 */
enum class DimensionUnit(val value: Int) {
    /** Raw pixels: the value is returned unchanged. */
    PX(TypedValue.COMPLEX_UNIT_PX),

    /** Density-independent pixels: the value is multiplied by the display density. */
    DP(TypedValue.COMPLEX_UNIT_DIP),

    /** Scale-independent pixels: the value is multiplied by the display's font scale density. */
    SP(TypedValue.COMPLEX_UNIT_SP),
}
