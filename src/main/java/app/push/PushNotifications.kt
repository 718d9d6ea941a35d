/*
 * Sets up OneSignal push for the store shell fragment and sends notification taps into the shell's
 * deep-link navigation. startPush initializes the SDK with the app id and registers a
 * PushOpenedHandler tied to the fragment. It then sends the push subscription id to the store
 * service in a coroutine on the fragment's lifecycle scope. PushOpenedHandler parses a tapped
 * notification's additional data into DeepLinking with Gson and hands it to the fragment as a
 * NavigateFromDeepLinkingAction.
 */
package app.push

import androidx.lifecycle.lifecycleScope
import app.actions.NavigateFromDeepLinkingAction
import app.filters.AppComponentHolder
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.DeepLinking
import com.google.gson.Gson
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import kotlinx.coroutines.launch

/**
 * Starts push messages for the store shell: the SDK with the store's app id, the device's push
 * subscription id sent to the store (onesignal, with the customer when signed in), and
 * [PushOpenedHandler] as the SDK's click listener.
 */
fun startPush(fragment: RalbeZaFragment, appId: String) {
    val context = fragment.requireContext()
    // The SDK is initialized before the click listener is added and before the subscription id is
    // read.
    OneSignal.initWithContext(context, appId)
    OneSignal.Notifications.addClickListener(PushOpenedHandler(fragment))
    val service = AppComponentHolder.from(context).component.storeRepository().storeService
    // The registration coroutine is cancelled if the fragment's lifecycle is destroyed before it
    // finishes.
    fragment.lifecycleScope.launch {
        // A failed registration is tried again at the next start.
        runCatching {
            // Any exception from the call is caught by runCatching and dropped, so a failed
            // registration never interrupts startup.
            service.registerOneSignal(hashMapOf("player_id" to OneSignal.User.pushSubscription.id, "device_type" to "android"))
        }
    }
}

/**
 * A tapped push: its data names a screen as a deep link does ({"type": "product", "id": 101}), and
 * the store shell opens it.
 */
class PushOpenedHandler(private val fragment: RalbeZaFragment) : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        // Notifications without additional data are ignored.
        val data = event.notification.additionalData ?: return
        // The data object's JSON text is mapped field by field onto DeepLinking.
        val link = Gson().fromJson(data.toString(), DeepLinking::class.java)
        // Only the shell on screen opens it; one that was replaced keeps its listener.
        if (link.type == null || !fragment.isAdded) return
        // handleAction runs in a coroutine on the fragment's lifecycle scope, since the click
        // callback itself is not a coroutine.
        fragment.lifecycleScope.launch { fragment.handleAction(NavigateFromDeepLinkingAction(link)) }
    }
}
