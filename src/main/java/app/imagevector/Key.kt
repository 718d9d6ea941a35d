/*
 * Value pair of a Resources.Theme and an id, with data-class equality.
 */
package app.imagevector

import android.content.res.Resources

data class Key(
    val theme: Resources.Theme,
    val id: Int
)
