package com.elmerio.models

import android.os.Parcelable
import app.events.AnalyticsEvents
import kotlinx.parcelize.Parcelize

/**
 * A page of the store (store/pages/{page_id}): its name and HTML content. The nested classes are
 * the screens the app can push: a category's products list or details, search and the QR scanner.
 */
@Parcelize
open class Page(
    val name: String? = null,
    val content: String? = null,
) : Parcelable {
    /** Reports that this page is opened, named by its kind. */
    fun logEvent(analyticsEvents: AnalyticsEvents) = analyticsEvents.logEvent(javaClass.simpleName, name ?: "")

    /** The products list of the category in [page]. */
    @Parcelize
    data class ProductsList(val page: PageData) : Page()

    /** The details of the category in [page]. */
    @Parcelize
    data class CategoryDetails(val page: PageData) : Page()

    /** The search screen. */
    @Parcelize
    class Search : Page()

    /** The QR code scanner. */
    @Parcelize
    class QrScanner : Page()
}
