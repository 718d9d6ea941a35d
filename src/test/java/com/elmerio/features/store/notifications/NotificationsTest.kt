/*
 * Runs the app from launch and checks notifications end to end, against the store server and the
 * OneSignal SDK as the app sees it. The test first waits until the server knows the device's push
 * subscription id. It then signs in from settings, opens the notifications list, taps the first
 * row, and checks both the product page and the server's read flag. Finally it simulates a tapped
 * push with OneSignal.openNotification. The read flag is polled on the server, so the list's
 * unread dot is checked on its own after going back.
 */
package com.elmerio.features.store.notifications

import android.view.View
import com.elmerio.AppRun
import notifications.NotificationsAdapter
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.settings.AccountScreen
import com.google.gson.JsonParser
import com.onesignal.OneSignal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Notifications from the program's start: the store shell registers the device's push id with the store;
 * the signed-in customer's notifications list shows the store's notifications, and a tap marks one
 * read on the store and opens the product it names, and the list shows it read; a push tapped on the device (the SDK calls the
 * app's listener) opens the product its data names.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    @Test
    fun theNotificationsListMarksOneReadAndOpensItsProduct() {
        val activity = run.launchToStore()
        val account = AccountScreen(run, activity)
        // No registration call is made here, so the test waits for the server to hold the SDK's
        // current subscription id.
        run.settle { run.server.pushDevice(OneSignal.User.pushSubscription.id) != null }
        assertEquals("android", run.server.pushDevice(OneSignal.User.pushSubscription.id)!!["device_type"].asString)

        account.tab(4)
        account.signInFromSettings(account.settingsShowing("أهلًا بك يا زائر"))
        val settings = account.settingsShowing("Sara Haddad")
        account.tap(settings.requireView(), "الإشعارات")
        // The list is ready once both seeded notifications are laid out as rows.
        run.settle { account.shown<NotificationsFragment>()?.binding?.recyclerView?.childCount == 2 }
        val list = account.shown<NotificationsFragment>()!!.binding!!.recyclerView
        assertTrue(account.texts(list).toString(), "وصل جديد" in account.texts(list) && "مرحبًا بك" in account.texts(list))

        list.getChildAt(0).performClick()
        run.settle { account.shown<ProductDetailsFragment>()?.let { "بنطال جينز" in run.texts(it.requireView()) } == true }
        // The token is taken after sign-in, so firstIsRead asks about the same customer's list.
        val token = account.session.getAccessToken()
        // Reads page 1 straight from the server and assumes its first entry is the row tapped at
        // position 0.
        fun firstIsRead(): Boolean {
            val connection = URL(run.server.baseUrl() + "notifications?page=1&per_page=20").openConnection()
            connection.setRequestProperty("Authorization", "Bearer $token")
            val data = JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["data"].asJsonArray
            return data[0].asJsonObject["isRead"].asBoolean
        }
        run.settle { firstIsRead() }
        assertTrue(firstIsRead())
        assertTrue("بنطال جينز" in run.texts(account.shown<ProductDetailsFragment>()!!.requireView()))

        // Back in the list, the notification shows read.
        account.activity.onBackPressedDispatcher.onBackPressed()
        // The holder at position 0 can be null while the list rebinds, so every step is null-safe
        // and the result stays null until the row is laid out.
        fun firstRowDot() = (account.shown<NotificationsFragment>()?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) as NotificationsAdapter.Holder?)?.binding?.unreadDot?.visibility
        // The read state shows as the dot being INVISIBLE, not GONE.
        run.settle { firstRowDot() == View.INVISIBLE }
        assertEquals(View.INVISIBLE, firstRowDot())

        // A push the store sent, tapped on the device: the SDK hands it to the app's listener.
        OneSignal.openNotification(JSONObject("{\"type\": \"product\", \"id\": 101}"))
        // Checks every ProductDetailsFragment, since the earlier product page can still be in the
        // list. Only a resumed one that shows the pushed product's name counts.
        fun pushedProductShown() = run.screens(activity).filterIsInstance<ProductDetailsFragment>()
            .any { it.isResumed && it.view != null && "تيشيرت قطني" in run.texts(it.requireView()) }
        run.settle { pushedProductShown() }
        assertTrue(pushedProductShown())
    }
}
