package com.elmerio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.filters.AppThemeConfig
import com.elmerio.features.intro.IntroFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.stubserver.StoreServer
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as a user starts it: the manifest's launcher activity through the application class,
 * against the store server from stubs/ on this machine (AppThemeConfig.apiBaseUrl points there), as
 * the store's own build: its app id (AppThemeConfig.appBuildNumber) is the server's store's.
 */
class AppRun {

    val server: StoreServer = StoreServer.start().also {
        AppThemeConfig.apiBaseUrl = it.baseUrl()
        AppThemeConfig.appBuildNumber = it.appSource()
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Starts the app (with [intent], as a link opens it); a start after the first closes the last
     * one's activity first, as a user who leaves it.
     */
    fun launch(intent: Intent? = null): MainActivity {
        close()
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { launched += it }.setup().get()
    }

    /**
     * Ends the run as a user who closes the app: its activities go, and their screens' work with
     * them (a later test starts the app as a new start would, with none of it); then the server.
     */
    fun stop() {
        close()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    private fun close() {
        launched.forEach { it.pause().stop().destroy() }
        launched.clear()
    }

    /** The running activity made anew with its saved state, as after a rotation. */
    fun recreate(): MainActivity = launched.last().recreate().get()

    /** Hands [intent] to the app's running activity, as the system does for its one (singleTask) activity. */
    fun deliver(intent: Intent) {
        launched.last().newIntent(intent)
    }

    /** First launch: the intro is skipped, and the store shell is up. */
    fun launchToStore(): MainActivity {
        val activity = launch()
        settle { screens(activity).any { it is IntroFragment } }
        screens(activity).filterIsInstance<IntroFragment>().single().binding!!.skipButton.performClick()
        settle { screens(activity).any { it is RalbeZaFragment } }
        return activity
    }

    /** Lets the main looper and the app's background calls run until [done] holds (or 40 s pass). */
    fun settle(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // The server answers on other threads, so the wait is measured in real time, which a busy
        // machine stretches; a last frame's turn of the looper lays out what the answer changed.
        val deadline = System.nanoTime() + Duration.ofSeconds(40).toNanos()
        while (System.nanoTime() < deadline && !done()) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
        }
        looper.idleFor(Duration.ofMillis(100))
    }

    /** Every fragment the activity holds, nested ones included. */
    fun screens(activity: FragmentActivity): List<Fragment> {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    fun navHost(activity: FragmentActivity) = activity.supportFragmentManager.fragments.single { it is NavHostFragment }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The top of [view] in its window, in pixels. */
    fun top(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /** Writes the texts and a PNG of [root] to target/start/[name].*; returns the texts. */
    fun record(root: View, name: String): List<String> {
        val shown = texts(root)
        val dir = File("target/start").apply { mkdirs() }
        File(dir, "$name.txt").writeText(shown.joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return shown
    }
}
