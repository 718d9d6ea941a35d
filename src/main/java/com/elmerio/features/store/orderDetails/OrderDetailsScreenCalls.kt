/*
 * Adapts the order details screen's calls to the names its base classes, helpers and analytics
 * have, each through one forwarding call. openInvoice passes the invoice link under "trackingUrl"
 * and its title under "arg_title", the keys OrderTrackingWebViewFragment reads, so renaming either
 * side breaks the page. The bill row adapter turns a null label into an empty string, shows a
 * discount as negative and marks a row as tax exactly when a Tax is passed as prefix.
 * getColorCompat relies on requireContext, so it throws if the fragment is not attached. view_item
 * events carry only the product's name.
 */
package com.elmerio.features.store.orderDetails

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.filters.AppThemeConfig
import app.filters.copyToClipboard as copyText
import app.storage.UserCurrency
import com.elmerio.R
import com.elmerio.models.Product

/*
 * The calls the order details screen makes by names the base classes and helpers have under
 * others.
 */

/** Opens [resId] of the tab's graph with [args] (BaseFragment.navigateTo). */
fun OrderDetailsFragment.navigateTo(resId: Int, args: Bundle?) = navigateTo(destination = resId, args = args)

/** A line's product page (BaseFragment.openProductDetails). */
fun OrderDetailsFragment.openProduct(product: Product, id: Int?, isQuickView: Boolean) = openProductDetails(product, id, isQuickView)

/**
 * The order's invoice page (the store's invoiceUrl) in the order's web view (the invoice's own
 * screen, OrderInvoiceWebViewFragment, waits in pending/ with its print and download).
 */
fun OrderDetailsFragment.openInvoice(invoiceUrl: String?) = navigateTo(
    R.id.action_orderDetailsFragment_to_webViewFragment,
    bundleOf("arg_title" to languageWords.pages.orders["invoice"], "trackingUrl" to invoiceUrl),
)

/** The colour resource [colorRes] in this screen's theme. */
fun Fragment.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

/** Copies [text] (nothing when null) to the clipboard. */
fun Context.copyToClipboard(text: String?) {
    // The library function is imported as copyText so that this Context extension of the same name
    // does not call itself.
    if (text != null) copyText(text)
}

/** The chosen currency's code. */
val UserCurrency.code: String get() = currencyCode()

/** The chosen currency's symbol. */
val UserCurrency.symbol: String get() = currencySymbol()

/** The background of the screens' main buttons: the store's primary colour. */
val AppThemeConfig.buttonBackgroundColor: Int get() = AppThemeConfig.primaryColor

/**
 * A bill row in the order details' form: [currentPrice] under [label]; a discount shows with its
 * minus, a tax row ([prefix]) shows the tax's amount with its plus.
 */
@Suppress("UNUSED_PARAMETER")
fun com.elmerio.features.store.orders.sections.PriceView.bind(
    currentPrice: com.elmerio.models.Price?,
    label: String?,
    isMain: Boolean = false,
    isDiscount: Boolean = false,
    prefix: com.elmerio.models.OrderDetails.Amounts.Tax? = null,
    withoutVat: Boolean = false,
) = bind(currentPrice, label.orEmpty(), prefix, isNegative = isDiscount, isTax = prefix != null)

/** A product's page opened from an order. */
fun app.events.AnalyticsEvents.logViewItem(product: Product) = logEvent("view_item", product.name)

/** A screen shown: its class and its name. */
fun app.events.AnalyticsEvents.sendScreenView(screenClass: String, screenName: String) = trackScreen(screenClass, screenName)
