/*
 * Routes a tapped default category by its id: "offers" and "brands" are special ids, and any other
 * category needs a numId. Offers and numbered categories log an analytics event and open the
 * products category screen with arguments from ProductsCategoryArguments. Brands opens its list
 * with no arguments and no logging.
 */
package app.ui.callbacks

import app.productscategory.events.ProductsCategoryArguments
import com.elmerio.R
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.StoreCategory

/**
 * A tap on a category of the default categories list (ViewCallbackLambda case 25): offers and
 * brands open their lists; any other category with a numeric id opens its products, with the
 * children of a second-level category as the products screen's tabs.
 */
internal fun openDefaultCategory(this_: DefaultCategoriesFragment, it: StoreCategory?) {
    // Nothing happens once the fragment has no context.
    if (this_.context != null) {
        // A null category gives a null id, so it matches neither special id, and the last branch
        // skips it too.
        val id = it?.id
        if (id == "offers") {
            this_.analyticsEvents.logEvent("offers", "التصنيفات")
            // Both the category and its id are non-null here, because id has just been
            // matched to "offers".
            val categoryId = it!!.id!!
            val languageWords = this_.languageWords
            // The offers title is the header words' "offers" entry, so a missing entry gives a
            // null title.
            val title = (languageWords.blocks.header as HashMap<String, String>)["offers"]
            val productsCategoryArguments = ProductsCategoryArguments.createArguments(
                argTitle = title,
                argItemId = categoryId,
                languageWords = languageWords,
                argIsChild = false,
                argAddMargin = true,
            )
            this_.navigateTo(R.id.productsCategoryController, productsCategoryArguments)
        } else if (id == "brands") {
            this_.navigateTo(R.id.defaultBrandsListController)
        } else if (it != null) {
            val numId = it.numId
            // Categories without numId are ignored.
            if (numId != null) {
                // Both the event name and the item id are the numId's Long value as text.
                val longValue = numId.toLong()
                this_.analyticsEvents.logEvent(longValue.toString(), "التصنيفات")
                val categoryId = longValue.toString()
                val languageWords = this_.languageWords
                // Here the title is the category's own name, and its children are found by its
                // string id, not by numId.
                val productsCategoryArguments = ProductsCategoryArguments.createArguments(
                    argTitle = it.name,
                    argItemId = categoryId,
                    languageWords = languageWords,
                    argIsChild = false,
                    argAddMargin = true,
                    argThirdLevelCategories = StoreCategory.getThirdLevelChildrenBySecondLevelId(this_.categories, it.id),
                )
                this_.navigateTo(R.id.productsCategoryController, productsCategoryArguments)
            }
        }
    }
}
