/*
 * Reads a width and a height Dp from one Long: width from the high 32 float bits, height from the
 * low 32, with a NaN pair as Unspecified.
 */
package ui.unit

import builders.ViewBuilders

@JvmInline
value class DpSize(val packedValue: Long) {

    val width: Dp
        get() {
            // The bits are compared as a Long, so NaN matches Unspecified here; reading either
            // side of Unspecified throws IllegalStateException.
            check(packedValue != Unspecified.packedValue) { "DpSize is unspecified" }
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    val height: Dp
        get() {
            check(packedValue != Unspecified.packedValue) { "DpSize is unspecified" }
            return Dp(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))
        }

    override fun toString() = if (packedValue != Unspecified.packedValue) "$width x $height"
    else "DpSize.Unspecified"

    companion object {
        val Zero = ViewBuilders.dpSize(Dp(0f), Dp(0f))
        val Unspecified = ViewBuilders.dpSize(Dp(Float.NaN), Dp(Float.NaN))
    }
}
