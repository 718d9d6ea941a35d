/* Stand-in for the OneSignal push SDK's user (com.onesignal.user): the members the app calls. */
package com.onesignal.user

import com.onesignal.user.subscriptions.IPushSubscription

interface IUserManager {
    val pushSubscription: IPushSubscription
}
