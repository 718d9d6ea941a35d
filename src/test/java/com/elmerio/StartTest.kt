/*
 * Runs start stories against AppRun's stub server: a first launch through the intro to the store
 * shell followed by a relaunch, and a launch with the server already stopped. Each test gets a
 * fresh AppRun with its own server. The @After stop closes activities and the server even when a
 * test fails.
 */
package com.elmerio

import androidx.fragment.app.FragmentActivity
import app.filters.AppComponentHolder
import com.elmerio.features.intro.IntroFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.views.CustomToast
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start, as AppRun starts the app. Each screen it reaches is written to target/start
 * (its texts and a PNG of the window): `mvn -q test -Dtest=StartTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val run = AppRun()

    @After
    fun stop() = run.stop()

    private fun tabs(activity: FragmentActivity): List<String> {
        // single() demands exactly one shell fragment; its bottom navigation's titles are read in
        // menu order.
        val menu = run.screens(activity).filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView.menu
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    @Test
    fun firstLaunchShowsTheIntroThenTheStoreTabsInTheStoresWordsAndASecondLaunchSkipsTheIntro() {
        val first = run.launch()
        run.settle { run.screens(first).any { it is IntroFragment } }

        val intro = run.record(first.window.decorView, "1-intro")
        // The store's default language is Arabic: the intro's skip button in the server's words.
        assertTrue(intro.toString(), "تخطي" in intro)

        run.screens(first).filterIsInstance<IntroFragment>().single().binding!!.skipButton.performClick()
        run.settle { run.screens(first).any { it is RalbeZaFragment } }
        assertEquals(listOf("الرئيسية", "الماركات", "المفضلة", "طلباتي", "حسابي"), tabs(first))
        // The shell's start has a cart generated on the server, whose id the device keeps.
        val carts = (first.application as AppComponentHolder).component.cartCounter()
        // The id turns nonzero only once the generated cart has been saved on the device.
        run.settle { carts.getCartId() != 0 }
        val cartId = carts.getCartId()
        // Status 200 from the server's cart path shows that the kept id names a cart the server
        // knows.
        assertEquals(200, (URL("${run.server.baseUrl()}cart/$cartId").openConnection() as HttpURLConnection).responseCode)
        run.record(first.window.decorView, "2-store")

        val second = run.launch()
        run.settle { run.screens(second).any { it is RalbeZaFragment } }
        // The second launch goes straight to the shell; the intro is never shown again.
        assertTrue(run.screens(second).none { it is IntroFragment })
        assertEquals(5, tabs(second).size)
        // Using a counter as the condition makes settle run about 30 passes, which gives late
        // calls time to change the id before it is compared.
        var waited = 0
        run.settle { ++waited > 30 }
        // The relaunch must reuse the first cart rather than generate another.
        assertEquals(cartId, carts.getCartId())
        run.record(second.window.decorView, "3-second-launch")
    }

    @Test
    fun withTheServerDownTheSplashShowsTheErrorAndStays() {
        // Stopping the server before launch makes the schema call fail from the start.
        run.server.stop()
        val activity = run.launch()
        run.settle { activity.supportFragmentManager.findFragmentByTag("MessagesDialog") != null }

        val toast = activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as CustomToast
        val shown = run.record(toast.requireView(), "0-server-down")
        // The dialog's text names the server's host, tying the message to the failed call.
        assertTrue(shown.toString(), shown.any { "127.0.0.1" in it })
        // No schema, no LoadData: the splash does not lead on.
        var waited = 0
        run.settle { ++waited > 30 }
        // After the wait, the nav host must still hold the splash alone.
        assertEquals(listOf("SplashFragment"), run.navHost(activity).childFragmentManager.fragments.map { it.javaClass.simpleName })
    }
}
