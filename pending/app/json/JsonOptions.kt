/*
 * Function object that sets the builder's c field to true.
 */
package app.json

import Jf.h_2

object JsonOptions : (h_2) -> Unit {
    override fun invoke(builder: h_2) {
        builder.c = true
    }
}
