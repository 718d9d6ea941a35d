/*
 * Value pairing an f_2 with an Int, with data-class equality.
 */
package app.imagevector

import P0.f_2

data class ImageVectorEntry(
    val imageVector: f_2,
    val configFlags: Int
)
