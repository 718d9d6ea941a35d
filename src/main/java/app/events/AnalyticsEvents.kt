package app.events

import android.os.Bundle
import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/** The order details' analytics: Firebase analytics and the app's tracker. */
class AnalyticsEvents(val firebaseAnalytics: FirebaseAnalytics, val tracker: AnalyticsTracker) {

    /** Reports that the screen [screenClass], titled [screenName] for the store, is shown. */
    fun trackScreen(screenClass: String, screenName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }

    /** Reports [event] (such as the category opened) on the screen titled [screenName]. */
    fun logEvent(event: String, screenName: String) {
        firebaseAnalytics.logEvent(event, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }
}
