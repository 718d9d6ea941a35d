/* Stand-in for the OneSignal push SDK's notification interfaces (com.onesignal.notifications): the members the app calls. */
package com.onesignal.notifications

import org.json.JSONObject

interface INotificationsManager {
    fun addClickListener(listener: INotificationClickListener)
}

interface INotificationClickListener {
    fun onClick(event: INotificationClickEvent)
}

interface INotificationClickEvent {
    val notification: INotification
}

interface INotification {
    /** The data the store sent with the push. */
    val additionalData: JSONObject?
}
