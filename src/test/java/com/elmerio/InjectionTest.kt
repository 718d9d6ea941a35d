/*
 * Checks that Injector fills a view's @Inject fields by type from the application's component.
 * After injection, each field holds the very object the component hands out, compared by identity.
 */
package com.elmerio

import android.content.Context
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.filters.AppComponentHolder
import app.filters.Injector
import app.storage.LanguagePrefs
import app.storage.UserSession
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Inject

@RunWith(RobolectricTestRunner::class)
class InjectionTest {

    /**
     * A plain View, so only Injector sets these lateinit fields; reading one that was never set
     * would throw.
     */
    class InjectedView(context: Context) : View(context) {
        @Inject
        lateinit var userSession: UserSession

        @Inject
        lateinit var languagePrefs: LanguagePrefs
    }

    @Test
    fun injectFieldsOfAViewAreFilledFromTheComponentByType() {
        val context: Context = RuntimeEnvironment.getApplication()
        val component = (context as AppComponentHolder).component
        val view = InjectedView(context)

        Injector.inject(view)

        assertSame(component.userSession(), view.userSession)
        assertSame(component.languagePrefs(), view.languagePrefs)
    }
}
