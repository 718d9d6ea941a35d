package app.splash

import com.elmerio.features.splash.SplashFragment
import kotlinx.coroutines.delay

/**
 * Waits two seconds, then navigates the fragment's navigator to its destination.
 */
internal suspend fun delayedNavigationCoroutine(fragment: SplashFragment) {
    delay(2000L)
    fragment.navigator.navigate(fragment.destination)
}
