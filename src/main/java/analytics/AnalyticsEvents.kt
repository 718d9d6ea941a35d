package analytics

/** The analytics events (app.events.AnalyticsEvents) under the name the order details screen imports. */
typealias AnalyticsEvents = app.events.AnalyticsEvents
