/*
 * Reads horizontal and vertical speeds from one Long, dx from the high 32 float bits and dy from
 * the low 32, and prints them as px/sec.
 */
package ui.unit

@JvmInline
value class Velocity(val packedValue: Long) {

    val dx: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val dy: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    fun copy(dx: Float = this.dx, dy: Float = this.dy) = io.sentry.config.a_2.c(dx, dy)

    /**
     * Adds componentwise: (1, 2) plus (3, 4) passes dx 4 and dy 6 to a_2.c.
     */
    operator fun plus(other: Velocity) = io.sentry.config.a_2.c(
        dx + other.dx,
        dy + other.dy
    )

    operator fun minus(other: Velocity) = io.sentry.config.a_2.c(
        dx - other.dx,
        dy - other.dy
    )

    override fun toString() = "(${
        dx
    }, ${
        dy
    }) px/sec"

    companion object {
        val Zero = io.sentry.config.a_2.c(0.0f, 0.0f)
    }
}
