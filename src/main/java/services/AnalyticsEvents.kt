package services

/** The analytics events under the name the menu imports. */
typealias AnalyticsEvents = app.events.AnalyticsEvents
