/*
 * Holds a float and a unit type in one Long: the low 32 bits are the float's bits, and bits 32..39
 * pick unspecified, sp or em.
 */
package ui.unit

import packing.pack

@JvmInline
value class TextUnit(val packedValue: Long) {

    // the type bits (32..39) of packedValue index UNIT_TYPES
    fun getType(): UnitType {
        // For packedValue 0x1_3F80_0000, masking and shifting gives index 1 (sp), and getRawValue
        // returns 1.0f from the low bits 0x3F800000.
        return UNIT_TYPES[((packedValue and 0xFF00000000L) ushr 32).toInt()]
    }

    fun getRawValue(): Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    override fun toString(): String {
        val type = getType()

        return when (type) {
            // Each type prints the raw float plus its suffix, so 1.0f typed sp prints 1.0.sp.
            UnitType(0L) -> "Unspecified"
            UnitType(0x1_0000_0000L) -> getRawValue().toString() + ".sp"
            UnitType(0x2_0000_0000L) -> getRawValue().toString() + ".em"
            else -> "Invalid"
        }
    }

    internal companion object {
        val UNIT_TYPES = arrayOf(
            UnitType(0L),
            UnitType(0x1_0000_0000L),
            UnitType(0x2_0000_0000L)
        )

        val Unspecified = pack(Float.NaN, 0L)
    }
}
