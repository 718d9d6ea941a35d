package app.events

import app.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

/** The order details' analytics: Firebase analytics and the app's tracker. */
class AnalyticsEvents(val firebaseAnalytics: FirebaseAnalytics, val tracker: AnalyticsTracker)
