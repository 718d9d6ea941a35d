package app.analytics

/** The app's event tracker, handed to the order details' analytics by the object graph. */
class AnalyticsTracker
