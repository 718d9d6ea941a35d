/*
 * Calls the fragment's navigateTo with the splash-to-help action id.
 */
package app.splash

import com.elmerio.R
import com.elmerio.features.splash.SplashFragment

internal suspend fun showSplashSuspend(fragment: SplashFragment) {
    fragment.navigateTo(R.id.action_splashFragment_to_helpFragment)
}
