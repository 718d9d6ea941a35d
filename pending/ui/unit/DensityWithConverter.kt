/*
 * Implements Density by handing dp-to-sp and sp-to-px math to a FontScaleConverter, marking
 * results as sp with type bits 0x1_0000_0000.
 */
package ui.unit

import fontscaling.FontScaleConverter
import packing.pack

internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter
) : Density {

    override fun dpToSp(dp: Dp): TextUnit {
        // type bits 0x1_0000_0000 mark the value as sp
        return pack(converter.toSp(dp.value), 0x1_0000_0000L)
    }

    override fun spToPx(sp: TextUnit): Float {
        // Any TextUnit not typed as sp, such as em or Unspecified, fails this check with
        // IllegalStateException.
        check(sp.getType() == UnitType(0x1_0000_0000L)) { "Only Sp can convert to Px" }
        return converter.toPx(sp.getRawValue())
    }
}
