/*
 * Saves the chosen product-list layout as the enum constant's name in a private "products_layout"
 * preferences file, and maps it back on read.
 */
package app.storage

import android.content.Context

/** How product lists lay out their cards: [Vertical] a grid of cards, [Horizontal] one card a row. */
enum class LayoutOrientation { Vertical, Horizontal }

/**
 * The product list layout the customer last chose with the arrange tabs, kept in shared
 * preferences; a grid ([LayoutOrientation.Vertical]) until one is chosen.
 */
class ProductsLayoutPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("products_layout", Context.MODE_PRIVATE)

    /**
     * A missing value, or one that matches no constant's name, falls back to Vertical.
     */
    fun getLayoutOrientation(): LayoutOrientation =
        LayoutOrientation.entries.firstOrNull { it.name == prefs.getString(KEY_LIST_TYPE, null) }
            ?: LayoutOrientation.Vertical

    /**
     * Storing the name rather than the ordinal keeps saved choices valid if the constants are
     * reordered.
     */
    fun saveListType(orientation: LayoutOrientation) {
        prefs.edit().putString(KEY_LIST_TYPE, orientation.name).apply()
    }

    private companion object {
        const val KEY_LIST_TYPE = "list_type"
    }
}
