package app.productscategory.events

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory
import java.util.ArrayList

/**
 * Builds the argument Bundle read back by ProductsCategoryArgumentsLambda under the same keys.
 */
object ProductsCategoryArguments {
    /** Argument keys that ProductsCategoryFragment reads. */
    /** A child of another screen (the home page's category tab): its actions go two levels up. */
    const val LARGE_SCREEN_ENABLED = "is_child"
    const val CHOSEN_PRODUCTS = "chosen_products"
    const val CATEGORIES = "third_level_categories"
    const val PRODUCT_IDS = "product_ids"

    fun createArguments(
        argTitle: String? = null,
        argItemId: String? = null,
        argShowAllType: String? = null,
        argTagId: Long? = null,
        argTagIdText: String? = null,
        languageWords: LanguageWords,
        argIsChild: Boolean = false,
        argChosenProducts: ArrayList<Product?> = arrayListOf(),
        argAddMargin: Boolean = true,
        argThirdLevelCategories: ArrayList<StoreCategory?>? = null,
        argProductIds: LongArray = longArrayOf(),
    ): Bundle {
        // Only title is var, because known page types replace it below.
        var title: String? = argTitle
        val itemId: String? = argItemId
        val showAllType: String? = argShowAllType
        val tagId: Long? = argTagId
        val tagIdText: String? = argTagIdText
        val isChild: Boolean = argIsChild
        val chosenProducts: ArrayList<Product?> = argChosenProducts
        val addMargin: Boolean = argAddMargin
        val thirdLevelCategories: ArrayList<StoreCategory?>? = argThirdLevelCategories
        val productIds: LongArray = argProductIds

        // Known page types take their title from the language words
        title = when {
            // The header lookup can yield null, which then wins over any passed title.
            itemId == "offers" ->
                languageWords.blocks.header["offers"]

            showAllType == "latest_products" ->
                languageWords.blocks.home["latest_products"]

            showAllType == "most_sales" ->
                languageWords.common.titles["most_sales"]

            else -> title
        }


        // "tag_id" appears twice, so under the usual map semantics the text value, when given,
        // overwrites the numeric one; brand and search keyword are always null here.
        return bundleOf(
            "arg_title" to title,
            "item_id" to itemId,
            "brand_id" to null,
            "search_keyword" to null,
            "showAllType" to showAllType,
            "tag_id" to tagId,
            "tag_id" to (tagIdText ?: tagId),
            "is_child" to isChild,
            "chosen_products" to chosenProducts,
            "add_margin" to addMargin,
            "third_level_categories" to thirdLevelCategories,
            "product_ids" to productIds
        )
    }
}
