/*
 * Builds a plain AppCompat activity and switches it to the app theme. It then checks a string
 * resource, a Material button's click, and both branches of ViewModelOwnerLambda.
 */
package com.elmerio

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.callbacks2.NoOpViewClickHandler
import app.ui.callbacks2.ViewModelOwnerLambda
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The build end to end: aapt's resources and R, the libraries unpacked from their .aar files and
 * the compiled code, running together in an activity under the app theme.
 */
@RunWith(RobolectricTestRunner::class)
class BuildPipelineTest {

    @Test
    fun activityRunsUnderTheAppThemeWithFirstCommitCode() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set after setup but before any Material view is made, which is what the
        // button below needs.
        activity.setTheme(R.style.AppTheme)
        assertEquals("Elmerio", activity.getString(R.string.app_name))

        // A Material view inflates only under a Theme.MaterialComponents theme.
        val button = MaterialButton(activity)
        val root = FrameLayout(activity)
        root.addView(button)
        activity.setContentView(root)
        // Passing the no-op handler's invoke as the listener also checks that it fits the click
        // listener's shape.
        button.setOnClickListener(NoOpViewClickHandler::invoke)
        // performClick returns true only because a click listener is set.
        assertTrue(button.performClick())

        // The owner lambda: even kinds give the store, odd ones the extras.
        assertSame(activity.viewModelStore, ViewModelOwnerLambda(lazy { activity }, 0).invoke())
        assertTrue(ViewModelOwnerLambda(lazy { activity }, 1).invoke() is CreationExtras)
    }
}
