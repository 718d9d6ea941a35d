/* Stand-in for the OneSignal push SDK's push subscription (com.onesignal.user.subscriptions): the members the app calls. */
package com.onesignal.user.subscriptions

interface IPushSubscription {
    /** The device's push subscription id (what the store calls its player id). */
    val id: String
}
