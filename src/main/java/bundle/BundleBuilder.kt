/*
 * Passes the pairs to bundleOf, which throws IllegalArgumentException for a value type that a
 * Bundle cannot hold.
 */
package bundle

import androidx.core.os.bundleOf

/** Builds a Bundle of key-value pairs. */
object BundleBuilder {
    fun of(vararg pairs: Pair<String, Any?>) = bundleOf(*pairs)
}
