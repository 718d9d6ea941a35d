/*
 * Two pass-through activities read an id extra from their intent and build a relative link from a
 * type segment and that id. They hand the link to MainActivity as a view intent and finish at
 * once, so they leave no screen of their own behind.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers.subControllers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.elmerio.features.mainActivity.MainActivity

/*
 * The screens a loyalty prize's rows open (LoyaltyPrizeDetailsFragment's brand and category taps,
 * written from them). The app is one activity whose screens are its graphs' fragments, so each
 * hands what it names on to MainActivity as the store's link (brand/ID, category/ID), which the
 * store shell opens: the brand's products (BrandDetailsFragment), the category's
 * (ProductsCategoryFragment).
 */

/** A brand's products: the brand's id is "BRAND_ID". */
class BrandsProductsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openStoreLink("brand", "BRAND_ID")
    }
}

/** A category's products: the category's number is "CATEGORY_NUM_ID". */
class ProductsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openStoreLink("category", "CATEGORY_NUM_ID")
    }
}

@Suppress("DEPRECATION")
private fun Activity.openStoreLink(type: String, idExtra: String) {
    // The link has path segments only, with no scheme or host: a brand extra of 12 gives brand/12.
    // A missing extra becomes the text null, because toString is called on the nullable value.
    val link = Uri.Builder().appendPath(type).appendPath(intent.extras?.get(idExtra).toString()).build()
    startActivity(Intent(Intent.ACTION_VIEW, link, this, MainActivity::class.java))
    // Finishing after startActivity takes this content-less activity off the back stack.
    finish()
}
