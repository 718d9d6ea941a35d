/*
 * Drives the app preview flow end to end under Robolectric, with a fresh AppRun per test. Each
 * test launches an activity, polls with run.settle until the expected fragment shows, then checks
 * bindings, the texts on screen and the static AppThemeConfig. The first test grants the camera
 * and feeds two codes through QrCodeScreen before waiting for the intro. The second leaves the
 * camera ungranted and answers the recorded permission request by hand. The @After step resets
 * PreviewView.LENS and stops the run.
 */
package com.elmerio.features.appPreviewQrCode

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.camera.view.PreviewView
import app.databinding.FragmentSplashBinding
import app.filters.AppThemeConfig
import app.language.getWord
import com.elmerio.AppRun
import com.elmerio.features.intro.IntroFragment
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.qrCode.QrCodeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app preview, from the program's start against the store server: the splash of an app
 * that no store is set for (appBuildNumber still "YOUR_APP_ID") asks for the camera and opens the
 * preview's scanner; the server refuses a wrong code, and a code it verifies sets the store's app
 * and starts the app again with that store.
 */
@RunWith(RobolectricTestRunner::class)
class AppPreviewTest {

    /**
     * The value is assigned each time the run is built, and JUnit builds one instance per test
     * method, so a value written by an earlier test is overwritten before the next launch.
     */
    private val run = AppRun().also { AppThemeConfig.appBuildNumber = "YOUR_APP_ID" }

    @After
    fun stop() {
        // Reset to null after every test so that whatever one test left in this static field does
        // not carry into the next.
        PreviewView.LENS = null
        run.stop()
    }

    @Test
    fun aWrongCodeIsRefusedAndAVerifiedCodeStartsTheAppWithItsStore() {
        // Granted before launch, so the splash's camera check passes and the scanner can open
        // without a permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // QrCodeScreen is given the launched activity, which the screen lookups below also read.
        val qr = QrCodeScreen(run)
        qr.activity = run.launch()
        // The scanner is added asynchronously, so the test polls until it is resumed before
        // reading its binding.
        run.settle { run.screens(qr.activity).any { it is AppPreviewQrCodeFragment && it.isResumed } }
        assertTrue(run.screens(qr.activity).any { it is AppPreviewQrCodeFragment })
        // single() also shows that exactly one scanner fragment was added.
        assertEquals("مساعدة", run.screens(qr.activity).filterIsInstance<AppPreviewQrCodeFragment>().single().binding!!.btnHelp.text.toString())

        // The server does not accept this code, so the scanner stays and error() returns the
        // message it shows.
        qr.show("https://preview.shop.example/app?code=PV-0000&source=7001")
        assertEquals("رمز المعاينة غير صحيح", qr.error())

        // The source parameter of the accepted URL, 7002, is what ends up in appBuildNumber below,
        // while the refused one's 7001 never does.
        qr.show("https://preview.shop.example/app?code=PV-5521&source=7002")
        // After verification the app starts again, so the test waits for the intro rather than the
        // scanner.
        run.settle { run.screens(qr.activity).any { it is IntroFragment } }
        assertTrue(run.screens(qr.activity).none { it is AppPreviewQrCodeFragment })
        assertTrue(run.screens(qr.activity).any { it is IntroFragment })
        assertEquals("7002", AppThemeConfig.appBuildNumber)
    }

    @Test
    fun aRefusedCameraShowsTheNoticeAndStaysOnTheSplash() {
        // Launched without the camera granted, so the splash makes a request that Robolectric
        // records.
        val activity = run.launch()
        // The user answers once the splash shows its words (the first launch's arrive meanwhile).
        run.settle {
            // lastRequestedPermission stays null until the request is made, and the word stays
            // null until the language words load, so settle polls until both hold.
            shadowOf(activity).lastRequestedPermission != null &&
                run.screens(activity).filterIsInstance<SplashFragment>().single().languageWords.getWord("get_camera_permission") != null
        }
        val request = shadowOf(activity).lastRequestedPermission
        // Feeds a denial straight to the activity, with the request code and permissions that were
        // recorded.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The cast is needed because binding is not typed as FragmentSplashBinding here, and the
        // notice appears asynchronously.
        run.settle { run.screens(activity).filterIsInstance<SplashFragment>().any { (it.binding as FragmentSplashBinding?)?.noPermissionLayout?.container?.visibility == View.VISIBLE } }

        val splash = run.screens(activity).filterIsInstance<SplashFragment>().single()
        assertEquals(View.VISIBLE, (splash.binding as FragmentSplashBinding).noPermissionLayout.container.visibility)
        // texts collects what the window shows, so this checks that the notice really displays the
        // word, not just that its container is visible.
        assertTrue(run.texts(activity.window.decorView).contains(splash.languageWords.getWord("get_camera_permission")))
        assertTrue(run.screens(activity).none { it is AppPreviewQrCodeFragment })
    }
}
