/*
 * Models the store's category tree and splits how it is read in two steps: extractFirstTwoLevels
 * gives the first two levels, and getThirdLevelChildrenBySecondLevelId fetches the third on
 * demand. The second needs the full tree, because the cut copies drop the third level.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A category of the store's catalogue (products/categories): its text id ("offers" and "brands"
 * are special), numeric id, name and sub-categories, which nest up to three levels. isOpen,
 * hasThirdLevel and categoryPosition are set by the app for the category list.
 */
@Parcelize
data class StoreCategory(
    val id: String? = null,
    val numId: Int? = null,
    val name: String? = null,
    val items: ArrayList<StoreCategory>? = null,
    /** Whether the row is expanded to show its sub-categories. */
    var isOpen: Boolean = false,
    /** Whether this category, or one of its children, has children of its own (a third level). */
    var hasThirdLevel: Boolean = false,
    /** The row of this category in the list it is shown in. */
    var categoryPosition: Int = 0,
) : Parcelable {
    /** Whether the category has sub-categories in [items]. */
    fun hasItems(): Boolean = !items.isNullOrEmpty()

    /**
     * Whether the category has sub-categories below the levels kept in the list: a category cut by
     * [extractFirstTwoLevels] keeps [hasThirdLevel] although its own items were dropped.
     */
    fun hasSubCategories(): Boolean = hasThirdLevel

    companion object {
        /**
         * A copy of the tree cut to its first two levels: each top category keeps its children,
         * and the children lose theirs. Positions are set to each category's index in its list.
         * Null for a null list.
         */
        fun extractFirstTwoLevels(categories: List<StoreCategory>?): ArrayList<StoreCategory>? {
            if (categories == null) return null
            val firstLevel = ArrayList<StoreCategory>(categories.size)
            categories.forEachIndexed { index, category ->
                val secondLevel = category.items?.let { children ->
                    val list = ArrayList<StoreCategory>(children.size)
                    // For example, A with child B with child C gives A at position 0, holding B at
                    // position 0 with no items. B keeps hasThirdLevel, because copy changes only
                    // items and the position.
                    children.forEachIndexed { childIndex, child ->
                        list.add(child.copy(items = null, categoryPosition = childIndex))
                    }
                    list
                }
                // A top category without items keeps null, and its other fields are copied as they
                // are.
                firstLevel.add(category.copy(items = secondLevel, categoryPosition = index))
            }
            return firstLevel
        }

        /**
         * The children (third level) of the second-level category with the given id, found under
         * any of the top categories; null when there is no such category or it has no children.
         */
        fun getThirdLevelChildrenBySecondLevelId(
            categories: List<StoreCategory>?,
            secondLevelId: String?,
        ): ArrayList<StoreCategory?>? {
            // Scans the top categories in order and returns on the first one whose items hold a
            // category with that id, so a duplicate id under a later top category is never
            // reached.
            categories?.forEach { category ->
                val secondLevel = category.items?.firstOrNull { it.id == secondLevelId }
                if (secondLevel != null) {
                    // For B above, this gives a new list [C]. If B has null items it gives null,
                    // and if B has empty items it gives an empty list.
                    return secondLevel.items?.let { ArrayList<StoreCategory?>(it) }
                }
            }
            return null
        }
    }
}
