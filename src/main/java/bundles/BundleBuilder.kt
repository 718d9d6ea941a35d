/*
 * Works the same as bundleOf(*pairs): when a key is repeated, the last pair with that key wins.
 */
package bundles

import androidx.core.os.bundleOf

/** Builds a Bundle of key-value pairs, under the name the menu's host calls. */
object BundleBuilder {
    fun build(vararg pairs: Pair<String, Any?>) = bundleOf(*pairs)
}
