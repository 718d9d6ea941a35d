package com.elmerio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.filters.AppThemeConfig
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.stubserver.StoreServer
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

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
    private fun settle(done: () -> Boolean = { false }, atLeast: Duration = Duration.ofSeconds(3)) {
        val looper = shadowOf(Looper.getMainLooper())
        var waited = Duration.ZERO
        while (waited < Duration.ofSeconds(20) && (waited < atLeast || !done())) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
            waited += Duration.ofMillis(100)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Writes the screen's texts and a PNG of its window to target/start/[name].*; returns the texts. */
    private fun record(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView
        val shown = texts(root)
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$name.txt").writeText(shown.joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return shown
    }

    @org.junit.Test
    fun firstLaunch() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        println(record(controller.get(), "1-first-launch"))
        val host = controller.get().supportFragmentManager.fragments
        println("fragments: " + host + " / " + host.flatMap { it.childFragmentManager.fragments })
        val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(controller.get())
        println("prefs: " + prefs.all.keys)
    }
}
