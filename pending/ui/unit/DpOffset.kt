/*
 * Reads an x and a y Dp from one Long: x from the float bits in the high 32, y from the low 32. A
 * NaN pair marks Unspecified.
 */
package ui.unit

import builders.ViewBuilders

@JvmInline
value class DpOffset(val packedValue: Long) {
    @Suppress("NOTHING_TO_INLINE")
    inline val dpX: Dp
        get() {
            // Comparing raw Long bits rather than floats lets the NaN sentinel equal itself;
            // reading either coordinate of Unspecified throws IllegalStateException.
            check(this.packedValue != Unspecified.packedValue) { "DpOffset is unspecified" }
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    val dpY: Dp
        get() {
            check(this.packedValue != Unspecified.packedValue) { "DpOffset is unspecified" }
            return Dp(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))
        }

    override fun toString() = if (packedValue != Unspecified.packedValue) "($dpX, " +
            "$dpY)"
    else "DpOffset.Unspecified"

    companion object {
        val Zero = ViewBuilders.dpOffset(Dp(0f), Dp(0f))

        val Unspecified = ViewBuilders.dpOffset(Dp(Float.NaN), Dp(Float.NaN))
    }
}
