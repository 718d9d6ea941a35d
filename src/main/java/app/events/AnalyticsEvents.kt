/*
 * Builds each analytics event as a name plus a fresh parameter bundle and logs it with Firebase
 * Analytics; displayBrand goes through logEvent instead of building its own bundle.
 */
package app.events

import android.os.Bundle
import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/** The screens' analytics: Firebase analytics and the app's tracker. */
class AnalyticsEvents(val firebaseAnalytics: FirebaseAnalytics, val tracker: AnalyticsTracker) {

    /** Reports that the screen [screenClass], titled [screenName] for the store, is shown. */
    fun trackScreen(screenClass: String, screenName: String) {
        // Uses Firebase's own screen_view event and parameter keys, so screen views land under the
        // standard names.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }

    /** Reports [event] (such as the category opened) on the screen titled [screenName]. */
    fun logEvent(event: String, screenName: String? = null) {
        // Only the screen name is attached; a null name is put as a null value.
        firebaseAnalytics.logEvent(event, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }

    /** Reports that the customer looked at the cart of [items] worth [total] (the menu's cart bar). */
    fun logViewCart(total: com.elmerio.models.Price, items: List<com.elmerio.models.ProductDetails>) {
        firebaseAnalytics.logEvent("view_cart", Bundle().apply {
            // A price with no amount reports 0.0.
            putDouble("value", total.amount ?: 0.0)
            // items is the count of entries in the list.
            putInt("items", items.size)
        })
    }

    /** Reports a search for [query]; [context] is the screen's context. */
    fun logSearch(query: String, context: Any?) {
        firebaseAnalytics.logEvent("search", Bundle().apply { putString("search_term", query) })
    }

    /** Reports that the category [categoryId] was opened from [source] (an ad, the side menu). */
    fun logCategoryView(categoryId: String, source: String) {
        // Both values are sent as given; empty strings are not filtered out.
        firebaseAnalytics.logEvent("view_category", Bundle().apply {
            putString("category_id", categoryId)
            putString("source", source)
        })
    }

    /** Reports that the products of the brand [brandId] are shown. */
    fun displayBrand(brandId: String) {
        // Logged as a display_brand event through logEvent.
        logEvent("display_brand", brandId)
    }
}
