/*
 * Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 5, not served): the members the app
 * calls. There is no push service here: the device's push subscription id is made once per run,
 * and a push that the device shows and the user taps ([openNotification], which a run calls in the
 * device's place) is handed to the click listeners the app registered, as the SDK would.
 */
package com.onesignal

import android.content.Context
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager
import com.onesignal.user.subscriptions.IPushSubscription
import java.util.UUID
import org.json.JSONObject

object OneSignal {

    private val listeners = mutableListOf<INotificationClickListener>()
    private val subscriptionId = UUID.randomUUID().toString()

    /** The push messages: the app's click listeners. */
    @JvmStatic
    val Notifications: INotificationsManager = object : INotificationsManager {
        override fun addClickListener(listener: INotificationClickListener) {
            listeners.add(listener)
        }
    }

    /** The device's user: its push subscription. */
    @JvmStatic
    val User: IUserManager = object : IUserManager {
        override val pushSubscription: IPushSubscription = object : IPushSubscription {
            override val id: String get() = subscriptionId
        }
    }

    /**
     * Does nothing here; the SDK registers the app with the push service under appId.
     */
    @JvmStatic
    fun initWithContext(context: Context, appId: String) {}

    /** The user taps a push the store sent with [additionalData]: each click listener is told. */
    @JvmStatic
    fun openNotification(additionalData: JSONObject) {
        val event = object : INotificationClickEvent {
            override val notification = object : INotification {
                override val additionalData: JSONObject? = additionalData
            }
        }
        listeners.toList().forEach { it.onClick(event) }
    }
}
