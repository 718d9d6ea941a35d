package com.elmerio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.filters.AppComponentHolder
import app.filters.AppThemeConfig
import com.elmerio.features.intro.IntroFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.stubserver.StoreServer
import com.elmerio.views.CustomToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job 1, the start: the manifest's launcher activity through the application class, against the
 * store server from stubs/. Each screen it reaches is written to target/start (its texts and a PNG
 * of the window): `mvn -q test -Dtest=StartTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private lateinit var server: StoreServer

    @Before
    fun startServer() {
        server = StoreServer.start()
        AppThemeConfig.apiBaseUrl = server.baseUrl()
    }

    @After
    fun stopServer() = server.stop()

    /** Lets the main looper and the app's background calls run until [done] holds (or 20 s pass). */
    private fun settle(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        var waited = Duration.ZERO
        while (waited < Duration.ofSeconds(20) && !done()) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
            waited += Duration.ofMillis(100)
        }
    }

    private fun FragmentActivity.screens(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    private fun FragmentActivity.navHost() = supportFragmentManager.fragments.single { it is NavHostFragment }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Writes the texts and a PNG of [root] to target/start/[name].*; returns the texts. */
    private fun record(root: View, name: String): List<String> {
        val shown = texts(root)
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$name.txt").writeText(shown.joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return shown
    }

    private fun record(activity: Activity, name: String) = record(activity.window.decorView, name)

    @Test
    fun firstLaunchShowsTheIntroThenTheStoreTabsInTheStoresWordsAndASecondLaunchSkipsTheIntro() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { first.screens().any { it is IntroFragment } }

        val intro = record(first, "1-intro")
        // The store's default language is Arabic: the intro's skip button in the server's words.
        assertTrue(intro.toString(), "تخطي" in intro)

        val introFragment = first.screens().filterIsInstance<IntroFragment>().single()
        introFragment.binding!!.skipButton.performClick()
        settle { first.screens().any { it is RalbeZaFragment } }
        assertEquals(listOf("الرئيسية", "الماركات", "المفضلة", "طلباتي", "حسابي"), tabs(first))
        record(first, "2-store")
        // The shell's start has a cart generated on the server, whose id the device keeps.
        val carts = (first.application as AppComponentHolder).component.cartCounter()
        settle { carts.getCartId() != 0 }
        val cartId = carts.getCartId()
        assertEquals(200, (URL("${server.baseUrl()}cart/$cartId").openConnection() as HttpURLConnection).responseCode)

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { second.screens().any { it is RalbeZaFragment } }
        assertTrue(second.screens().none { it is IntroFragment })
        assertEquals(5, tabs(second).size)
        settle { false.also { Thread.sleep(50) } }
        assertEquals(cartId, carts.getCartId())
        record(second, "3-second-launch")
    }

    private fun tabs(activity: FragmentActivity): List<String> {
        val menu = activity.screens().filterIsInstance<RalbeZaFragment>().single().binding!!.bottomNavigationView.menu
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    @Test
    fun withTheServerDownTheSplashShowsTheErrorAndStays() {
        server.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.supportFragmentManager.findFragmentByTag("MessagesDialog") != null }

        val toast = activity.supportFragmentManager.findFragmentByTag("MessagesDialog") as CustomToast
        val shown = record(toast.requireView(), "0-server-down")
        assertTrue(shown.toString(), shown.any { "127.0.0.1" in it })
        // No schema, no LoadData: the splash does not lead on.
        var waited = 0
        settle { ++waited > 30 }
        assertEquals(listOf("SplashFragment"), activity.navHost().childFragmentManager.fragments.map { it.javaClass.simpleName })
    }
}
