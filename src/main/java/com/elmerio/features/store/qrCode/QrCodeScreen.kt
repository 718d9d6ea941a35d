/*
 * Extension functions that give QrCodeFragment the call shapes its code uses. Each one forwards to
 * the fragment's own methods, for product details, activity errors, and navigation chosen by the
 * deep link's type.
 */
package com.elmerio.features.store.qrCode

import androidx.core.os.bundleOf
import app.errors.ErrorEvent
import app.productscategory.events.ProductsCategoryArguments
import com.elmerio.R
import com.elmerio.models.DeepLinking
import com.elmerio.models.Product

/**
 * Opens the scanned product's page in the screen's graph. [id] is the store shell's tab container,
 * which is never the current destination, so it does not guard the navigation.
 */
internal fun QrCodeFragment.openProduct(product: Product, id: Int, shouldShowShimmer: Boolean) = openProductDetails(product)

/** Shows [event]'s error as the app shows errors (the activity's message dialog). */
internal fun QrCodeFragment.showError(event: ErrorEvent) = sendActionToActivity(event)

/** Opens what a scanned page's or category's code stands for in the screen's graph. */
internal fun QrCodeFragment.openLink(link: DeepLinking) = when (link.type) {
    // Only PAGE opens the static pages screen, with an empty title and the decoded id. Every other
    // type opens the products list with the same id and the screen's languageWords.
    DeepLinking.DeepLinkType.PAGE -> navigateTo(R.id.staticPagesFragment, bundleOf("arg_title" to "", "page_id" to link.decodeId))
    else -> navigateTo(R.id.productsCategoryController, ProductsCategoryArguments.createArguments(argItemId = link.decodeId, languageWords = languageWords))
}
